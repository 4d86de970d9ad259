/*
 * Renders subtitle lines for a follow-along reading screen. Each row shows a time range, the
 * Chinese line at the same index, and the English line as a nested flex-layout word list with
 * per-word scores when evaluation data exists. It also shows a speed-scaled playback length and,
 * once a recording URL exists, a score panel. The host sets listeners and drives state through
 * setVisibility, setDubType, setSelectedPosition, setPlayRecording and setVideoEndTime; only the
 * first two rebind rows. Binding writes derived values (end time, voice duration, progress max)
 * back into the English items, and the speed button changes an item's speed and rebinds that row.
 */
package com.belbedor.learn.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.EnWordBean;
import com.belbedor.learn.databean.FlexboxAdapter;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.ui.word.bean.WordEvaluatingBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 跟读适配器
 */
@SuppressLint("NotifyDataSetChanged")
public class FollowAlongAdapter extends RecyclerView.Adapter<FollowAlongAdapter.ViewHolder> {

    /**
     * Used to build each row's nested layout manager and word adapter.
     */
    private Context mContext;
    /**
     * Drives the row count and holds per-row state; the constructor replaces this empty list, and
     * binding mutates its items.
     */
    private List<VideoYuanwenApi.EnVttUrlJson> mENList = new ArrayList<>();
    /**
     * Read at the same index as the English list, so it must hold at least as many items or
     * binding throws IndexOutOfBoundsException.
     */
    private List<VideoYuanwenApi.ZhVttUrlJson> mCHList;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    /**
     * Selected row, which gets the tinted background and bottom bar even without a recording; -1
     * matches no position, so nothing is selected.
     */
    private int mCheckIndex = -1;
    /**
     * 1 shows only the translation, 2 only the word list, 3 hides all text, and any other value
     * shows the word list plus the translation.
     */
    private int showType = 0;
    /**
     * Row whose play icon shows the pause image; -1 means none.
     */
    private int mPlayIndex = -1;
    /**
     * Substituted for a line whose end time is "00:00:000"; it must not be null, because binding
     * calls equals on it.
     */
    private String mVideoTime;
    /**
     * 1 makes the progress bar visible, and anything else leaves it invisible. 0 also keeps the
     * play area hidden in recorded or selected rows.
     */
    private int mDubType = 0;

    /**
     * onItemClick receives a row position from a row tap, a word tap or a tap on the word list;
     * onItemTwoClick receives a word string from the word adapter with punctuation removed.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemTwoClick(String str);
    }

    /**
     * Row button callbacks; the speed callback gets the speed after it has been cycled.
     */
    public interface OnItemChildClickListener {
        void onItemChildListenClick(int position);
        void onItemChildRecordClick(int position);
        void onItemChildPlayClick(int position);
        void onItemChildDelClick(int position);
        void onItemChildSpeedClick(int position, float speedNum);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /**
     * The lists are stored by reference, so writes made during binding are visible to the caller,
     * and caller changes show after a rebind.
     */
    public FollowAlongAdapter(Context context, String videoTime, @NonNull List<VideoYuanwenApi.EnVttUrlJson> enList, @NonNull List<VideoYuanwenApi.ZhVttUrlJson> chList) {
        this.mContext = context;
        this.mVideoTime = videoTime;
        this.mENList = enList;
        this.mCHList = chList;
    }

    /**
     * 显示/隐藏
     */
    public void setVisibility(int showType) {
        // Rebinds every row so the new text layout applies at once.
        this.showType = showType;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row because progress-bar and play-area visibility depend on this value.
     */
    public void setDubType(int position) {
        mDubType = position;
        notifyDataSetChanged();
    }

    /**
     * Does not rebind, so only rows bound later pick up the value. A line already filled in no
     * longer reads "00:00:000" and keeps its first value.
     */
    public void setVideoEndTime(String videoTime){
        mVideoTime = videoTime;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses one layout, but getItemViewType returns the position, so each position
        // gets its own holder, and holders are not shared between positions.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_super_zimu_video_common, parent, false);

        return new ViewHolder(itemView);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Views the later branches only switch on are reset first, so a rebound holder does not
        // keep an earlier state.
        holder.mLLResultWrapView.setVisibility(View.GONE);
        holder.mPlayView.setVisibility(View.GONE);
        holder.mLLBottomView.setVisibility(View.GONE);
        holder.mBtnDeleteView.setVisibility(View.GONE);
        holder.mRecordTvView.setText("点击跟读");
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        holder.mProgressBarView.setVisibility(mDubType == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.getLayoutPosition();
        // Replaces a zero end time with the video end time, writing it permanently into the item.
        if (mENList.get(position).getEnd_time().equals("00:00:000") && !mVideoTime.equals("00:00:000")){
            mENList.get(position).setEnd_time(mVideoTime);
        }
        holder.mRangeTimeView.setText(mENList.get(position).getStart_time() + "--" + mENList.get(position).getEnd_time());
        holder.mCaptionsView.setText(mCHList.get(position).getText());

        String fatherText = mENList.get(position).getText();
        holder.mENCaptionsView.setText(fatherText);

        // If evaluated words exist, each becomes one chip with its overall score; otherwise the
        // text is split on single whitespace characters with score -1. For example, "Hi  there"
        // yields "Hi", "" and "there".
        List<EnWordBean> list = new ArrayList<>();
        // A new layout manager and word adapter are created on every bind.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);

        holder.mRecyclerView.setLayoutManager(flexboxLayoutManager);
        if (mENList.get(position).getEvaluateWord() != null && mENList.get(position).getEvaluateWord().size() > 0) {
            for (int i = 0; i < mENList.get(position).getEvaluateWord().size(); i++) {
                WordEvaluatingBean.WordPhonemesBean bean = mENList.get(position).getEvaluateWord().get(i);
                list.add(new EnWordBean(bean.getWord(), bean.getScores().getOverall()));
            }
        } else {
            String[] textArray = fatherText.split("\\s");
            for (int i = 0; i < textArray.length; i++) {
                list.add(new EnWordBean(textArray[i], -1));
            }
        }

        FlexboxAdapter adapter = new FlexboxAdapter(mContext, list);

        holder.mRecyclerView.setAdapter(adapter);
        holder.mRecyclerView.setVisibility(View.VISIBLE);
        holder.mENCaptionsView.setVisibility(View.GONE);

        //语音时间
        long timeLong1 = TimePercentage.getTimeLong(mENList.get(position).getStart_time());
        long timeLong2 = TimePercentage.getTimeLong(mENList.get(position).getEnd_time());
        // End minus start from TimePercentage; a negative value means the end precedes the start.
        long peciod = timeLong2 - timeLong1;

        // A negative span dims the listen icon and label to half alpha; the else branch restores
        // full alpha for reused holders.
        if (peciod < 0){
            holder.mIvVoiceView.setAlpha(0.5f);
            holder.mIvVoiceTvView.setAlpha(0.5f);
        }else {
            holder.mIvVoiceView.setAlpha(1f);
            holder.mIvVoiceTvView.setAlpha(1f);
        }

        String speed = mENList.get(position).getSpeedNum() + "";
        // Turns the speed multiplier into a divisor, for example 0.75 into "750.0".
        speed = (1000 * Float.parseFloat(speed)) + "";

        // Stores the raw span, not the speed-adjusted one.
        mENList.get(position).setVoiceDuration((int) peciod);
        // Span divided by the divisor, rounded up to two decimals. For example, 2500 at speed 0.75
        // gives 2500/750 = 3.33… → 3.34. A speed of 0 gives a zero divisor, and BigDecimal throws
        // ArithmeticException.
        float voiceDuration = new BigDecimal(String.valueOf(peciod)).divide(new BigDecimal(speed), 2, RoundingMode.UP).floatValue();

        holder.mBtnSpeedView.setText(mENList.get(position).getSpeedNum() + "x");
        holder.mPlayTimeView.setText(voiceDuration + "s");

        holder.mIvPlayView.setImageResource((mPlayIndex == position) ? R.drawable.gendu_zanting : R.drawable.wodegendu);

        // Speed-adjusted length times 1000, so 3.34 becomes 3340.
        mENList.get(position).setProgressMax((int) (voiceDuration * 1000));

        // With max fixed at 100, the stored progress number is read on a 0–100 scale.
        holder.mProgressBarView.setMax(100);
        holder.mProgressBarView.setProgress(mENList.get(position).getProgressNum());

        // 是否存在录音文件
        if (!StringUtils.isTrimEmpty(mENList.get(position).getRadioUrl())) {

            holder.mLLRootView.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F6FCF8")).intoBackground();
            holder.mLLResultWrapView.setVisibility(View.VISIBLE);
            holder.mScoreView.setText(mENList.get(position).getScore() + "分");
            holder.mFluencyView.setText(mENList.get(position).getFluency() + "%");
            holder.mAccuracyView.setText(mENList.get(position).getAccuracy() + "%");
            holder.mCompletionView.setText(mENList.get(position).getCompletion() + "%");

            holder.mPlayView.setVisibility(mDubType == 0 ? View.GONE : View.VISIBLE);
            holder.mLLBottomView.setVisibility(View.VISIBLE);
            holder.mBtnDeleteView.setVisibility(View.VISIBLE);

            holder.mENCaptionsView.setTextColor(Color.parseColor("#12bd61"));
        } else if (position == mCheckIndex) {

            holder.mLLRootView.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F6FCF8")).intoBackground();
            holder.mPlayView.setVisibility(mDubType == 0 ? View.GONE : View.VISIBLE);
            holder.mLLBottomView.setVisibility(View.VISIBLE);

            holder.mENCaptionsView.setTextColor(Color.parseColor("#12bd61"));
        } else {
            // The transparent background and dark text undo a highlight left on a reused holder.
            holder.mLLRootView.getShapeDrawableBuilder().setSolidColor(Color.TRANSPARENT).intoBackground();
            holder.mENCaptionsView.setTextColor(Color.parseColor("#333333"));
        }

        if (1 == showType) {
            holder.mENCaptionsView.setVisibility(View.GONE);
            holder.mRecyclerView.setVisibility(View.GONE);
            holder.mCaptionsView.setVisibility(View.VISIBLE);

        } else if (2 == showType) {
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            holder.mENCaptionsView.setVisibility(View.GONE);
            holder.mCaptionsView.setVisibility(View.GONE);
        } else if (3 == showType) {
            holder.mRecyclerView.setVisibility(View.GONE);
            holder.mENCaptionsView.setVisibility(View.GONE);
            holder.mCaptionsView.setVisibility(View.GONE);
        } else {
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            holder.mENCaptionsView.setVisibility(View.GONE);
            holder.mCaptionsView.setVisibility(View.VISIBLE);
        }
        // Listeners use the position captured at bind time, so they stay correct only while rows
        // are rebound after the list changes.
        holder.mBtnSpeedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles 1.0 → 0.75 → 0.5 → 1.0 by the float's string form; any other value, such
                // as "1.25", matches no case and stays, yet the row still rebinds and reports.
                switch (mENList.get(position).getSpeedNum() + "") {
                    case "1.0":
                        mENList.get(position).setSpeedNum(0.75f);
                        break;
                    case "0.75":
                        mENList.get(position).setSpeedNum(0.5f);
                        break;
                    case "0.5":
                        mENList.get(position).setSpeedNum(1.0f);
                        break;
                }
                // Rebinding recomputes the speed label and the displayed length from the new
                // speed.
                notifyItemChanged(position);
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildSpeedClick(position, mENList.get(position).getSpeedNum());
                }
            }
        });

        adapter.setOnItemClickListener(new FlexboxAdapter.OnItemClickListener() {

            @Override
            public void onItemClick() {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }

            }

            @Override
            public void onItemTwoClick(String s) {
                // Strips ASCII and full-width periods, commas, exclamation marks and question
                // marks before forwarding, so "word," arrives as "word".
                s = s.replaceAll("[.,!?，。！？]", "");
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemTwoClick(s);
                }
            }
        });

        holder.mLLRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

        holder.mBtnListenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildListenClick(position);
                }
            }
        });

        holder.mBtnRecordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildRecordClick(position);
                }
            }
        });

        holder.mBtnPlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a recording URL, a toast asks the user to record first and no callback
                // fires.
                if (mENList.get(position).getRadioUrl() == null || mENList.get(position).getRadioUrl().isEmpty()) {
                    ToastUtils.show("请先进行跟读录音");
                    return;
                }
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildPlayClick(position);
                }
                // The pause icon is set directly; mPlayIndex is unchanged, so the next rebind
                // shows the play icon unless the host calls setPlayRecording.
                holder.mIvPlayView.setImageResource(R.drawable.gendu_zanting);
            }
        });

        holder.mBtnDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildDelClick(position);
                }

            }
        });

        // Turns a single tap on the word list into a row click, since taps there would otherwise
        // not reach the row's click listener.
        GestureDetector gestureDetector = new GestureDetector(holder.mRecyclerView.getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        // The touch listener returns the detector's result, which is false for a single tap.
        holder.mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v instanceof RecyclerView) {
                    return gestureDetector.onTouchEvent(event);
                }
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count comes from the English list alone.
        return mENList.size();
    }

    /**
     * Does not rebind; the host must notify for the highlight to move.
     */
    public void setSelectedPosition(int position) {
        mCheckIndex = position;
    }

    /**
     * Does not rebind; the play icon changes only on the next bind.
     */
    public void setPlayRecording(int index) {
        this.mPlayIndex = index;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow position rather than content.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means holders are never recycled into other positions.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ShapeLinearLayout mLLRootView;          // 容器

        private TextView mRangeTimeView;                // 时间段
        private TextView mENCaptionsView;               // 完整英语句子

        private TextView mCaptionsView;                 // 翻译

        private RecyclerView mRecyclerView;             // 分词英语句子

        private ShapeLinearLayout mLLResultWrapView;    // 打分结果

        private TextView mScoreView;                    // 综合得分
        private TextView mFluencyView;                  // 流利度得分
        private TextView mAccuracyView;                 // 准确度分
        private TextView mCompletionView;               // 完整度分

        private LinearLayout mPlayView;                 // 播放
        private ShapeTextView mBtnSpeedView;            // 倍速按钮
        private TextView mPlayTimeView;                 // 播放时长
        private ProgressBar mProgressBarView;           // 播放进度

        private LinearLayout mLLBottomView;             // 底部

        private LinearLayout mBtnListenView;            // 按键 -- 听
        private ImageView mIvVoiceView;                 // 喇叭
        private TextView mIvVoiceTvView;
        private LinearLayout mBtnRecordView;            // 按键 -- 录音
        private LinearLayout mBtnPlayView;              // 按键 -- 播放
        private ImageView mIvPlayView;
        private ImageView mBtnDeleteView;               // 按键 -- 删除
        private TextView mRecordTvView;                 // 录音文字

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mLLRootView = itemView.findViewById(R.id.ll_root_view);

            mRangeTimeView = itemView.findViewById(R.id.tv_range_time);
            mENCaptionsView = itemView.findViewById(R.id.tv_en_text);

            mCaptionsView = itemView.findViewById(R.id.tv_cn_text);

            mRecyclerView = itemView.findViewById(R.id.rv_en_words);

            mLLResultWrapView = itemView.findViewById(R.id.ll_result_wrap);
            mScoreView = itemView.findViewById(R.id.tv_score);
            mFluencyView = itemView.findViewById(R.id.tv_fluency);
            mAccuracyView = itemView.findViewById(R.id.tv_accuracy);
            mCompletionView = itemView.findViewById(R.id.tv_completion);

            mPlayView = itemView.findViewById(R.id.ll_play_view);
            mBtnSpeedView = itemView.findViewById(R.id.btn_speed);
            mPlayTimeView = itemView.findViewById(R.id.tv_play_time);
            mProgressBarView = itemView.findViewById(R.id.progressBar);

            mLLBottomView = itemView.findViewById(R.id.ll_bottom_view);
            mBtnListenView = itemView.findViewById(R.id.btn_listen);
            mIvVoiceView = itemView.findViewById(R.id.iv_voice);
            mIvVoiceTvView = itemView.findViewById(R.id.iv_voice_tv);
            mBtnRecordView = itemView.findViewById(R.id.btn_record);
            mBtnPlayView = itemView.findViewById(R.id.btn_play);
            mIvPlayView = itemView.findViewById(R.id.iv_play);
            mBtnDeleteView = itemView.findViewById(R.id.btn_delete);
            mRecordTvView = itemView.findViewById(R.id.btn_record_tv);
        }
    }
}
