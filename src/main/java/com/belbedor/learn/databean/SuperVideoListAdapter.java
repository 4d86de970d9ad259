/*
 * Shows the timed subtitle cues of one video as a list of rows, pairing the English cue and the
 * Chinese cue at the same index. Lists come in through updateList; the row count follows the
 * English list, so the Chinese list must be at least as long. onBindViewHolder decides which parts
 * of a row show, based on whether the cue has a recording, whether it is the selected row, and the
 * mode set through setVisiable. The holder's bind method wires the listen, record, playback,
 * delete and speed buttons. Button clicks go to one child-click listener, and row taps go to a
 * separate item-click listener.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.toast.ToastUtils;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.VideoYuanwenApi;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for the cue rows; every row uses the same layout.
 */
public class SuperVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * English cues, indexed the same as zhVttList; entries can be changed in place by bind and
     * setSelectedPosition.
     */
    private List<VideoYuanwenApi.EnVttUrlJson> enVttList;
    private List<VideoYuanwenApi.ZhVttUrlJson> zhVttList;

    /**
     * Full video length, in the same time format as the cues, used as the end time of a cue whose
     * end is all zeros.
     */
    private String mVideoTime;

    /**
     * Both lists start empty, so getItemCount is 0 until updateList is called.
     */
    public SuperVideoListAdapter(Context context, String videoTime) {
        mContext = context;
        mVideoTime = videoTime;
        enVttList = new ArrayList<>();
        zhVttList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_super_zimu_video_common, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        // Holders are recycled, so each optional section is hidden first and only shown again
        // below when this cue needs it.
        viewHolder.ll_result_wrap.setVisibility(View.GONE); //成绩显示
        viewHolder.ll_play_view.setVisibility(View.GONE);   //播放和点击控件
        viewHolder.ll_bottom_view.setVisibility(View.GONE); //录制和点击控件
        viewHolder.btnDelete.setVisibility(View.GONE);//删除控件
        VideoYuanwenApi.EnVttUrlJson enData = enVttList.get(position);
        VideoYuanwenApi.ZhVttUrlJson zhData = zhVttList.get(position);
        // bind may change enData's end time before the range text below reads it.
        viewHolder.bind(enData, position);
        viewHolder.tv_range_time.setText(enData.getStart_time() + "--" + enData.getEnd_time());
        viewHolder.tv_cn_text.setText(zhData.getText());
        String enText = enData.getText();
        viewHolder.mENCaptionsView.setText(enText);
        // When the cue has pronunciation scores, the sentence is shown as separate word chips with
        // a score each, instead of plain text.
        if (enData.getEvaluationWords()!=null&&enData.getEvaluationWords().size() > 0) {
            List<EnWordBean> enWordBeans = new ArrayList<>();
            // Splits on runs of whitespace, so "Hello  world" gives two words.
            String[] split = enText.split("\\s+");
            for (int i = 0; i < split.length; i++) {
                EnWordBean enWordBean = new EnWordBean();
                enWordBean.setName(split[i]);
                // Words with no matching scored word keep a point of 0.
                enWordBean.setPoint(0);
                for (int j = 0; j < enData.getEvaluationWords().size(); j++) {
                    TAIOralEvaluationWord taiOralEvaluationWord = enData.getEvaluationWords().get(j);
                    // Removes punctuation and symbols but keeps apostrophes, so "Don't," becomes
                    // "Don't" before the case-insensitive match.
                    String s = split[i].replaceAll("[\\p{P}\\p{S}&&[^']]", "");
                    if (s.equalsIgnoreCase(taiOralEvaluationWord.word)) {
                        // Each later match overwrites an earlier one, so if a word appears twice
                        // in the scores the last entry wins; a pronAccuracy of 87.6 is stored as
                        // 88.
                        enWordBean.setPoint((int) Math.round(taiOralEvaluationWord.pronAccuracy));
                    }
                }
                enWordBeans.add(enWordBean);
            }
            // A new flexbox layout and adapter are made on every bind, so chips wrap onto several
            // lines to fit the row width.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            viewHolder.rvEnWords.setLayoutManager(layoutManager);
            FlexboxAdapter flexboxAdapter = new FlexboxAdapter(mContext, enWordBeans);
            viewHolder.rvEnWords.setAdapter(flexboxAdapter);
            viewHolder.rvEnWords.setVisibility(View.VISIBLE);
            viewHolder.mENCaptionsView.setVisibility(View.GONE);
        } else {
            viewHolder.rvEnWords.setVisibility(View.GONE);
            viewHolder.mENCaptionsView.setVisibility(View.VISIBLE);
        }
        // A non-blank recording URL means the cue has already been recorded and scored, so the
        // result panel, the controls and the delete button are shown.
        if (!StringUtils.isTrimEmpty(enData.getRadioUrl())) {
            viewHolder.llRootView.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F6FCF8")).intoBackground();
            //显示录音结果
            viewHolder.ll_result_wrap.setVisibility(View.VISIBLE);
            viewHolder.tv_score.setText(enData.getScore() + "分");
            viewHolder.tv_fluency.setText(enData.getFluency() + "%");
            viewHolder.tv_accuracy.setText(enData.getAccuracy() + "%");
            viewHolder.tv_completion.setText(enData.getCompletion() + "%");

            viewHolder.ll_play_view.setVisibility(View.VISIBLE);
            viewHolder.ll_bottom_view.setVisibility(View.VISIBLE);
            viewHolder.btnDelete.setVisibility(View.VISIBLE);
            viewHolder.mENCaptionsView.setTextColor(Color.parseColor("#12bd61"));
        } else {
            // A cue with no recording gets the highlighted background and controls only while it
            // is the selected row.
            if (position == selectedPosition) {
                viewHolder.llRootView.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F6FCF8")).intoBackground();
                viewHolder.ll_play_view.setVisibility(View.VISIBLE);
                viewHolder.ll_bottom_view.setVisibility(View.VISIBLE);
                viewHolder.mENCaptionsView.setTextColor(Color.parseColor("#12bd61"));
            } else {
                viewHolder.llRootView.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00000000")).intoBackground();
                viewHolder.mENCaptionsView.setTextColor(Color.parseColor("#333333"));
            }
        }
        // Mode 1 shows only the Chinese line, mode 2 only the English, and any other value both.
        // What is set here replaces the English visibility chosen by the scoring branch above, so
        // word chips appear only for recorded cues.
        if (1 == showType) {
            viewHolder.rvEnWords.setVisibility(View.GONE);
            viewHolder.mENCaptionsView.setVisibility(View.GONE);
            viewHolder.tv_cn_text.setVisibility(View.VISIBLE);
        } else if (2 == showType) {
            viewHolder.rvEnWords.setVisibility(StringUtils.isTrimEmpty(enData.getRadioUrl()) ? View.GONE : View.VISIBLE);
            viewHolder.mENCaptionsView.setVisibility(StringUtils.isTrimEmpty(enData.getRadioUrl()) ? View.VISIBLE : View.GONE);
            viewHolder.tv_cn_text.setVisibility(View.GONE);
        } else {
            viewHolder.rvEnWords.setVisibility(StringUtils.isTrimEmpty(enData.getRadioUrl()) ? View.GONE : View.VISIBLE);
            viewHolder.mENCaptionsView.setVisibility(StringUtils.isTrimEmpty(enData.getRadioUrl()) ? View.VISIBLE : View.GONE);
            viewHolder.tv_cn_text.setVisibility(View.VISIBLE);
        }
    }


    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    /**
     * Changes the stored item type of the chosen cue to 2, then redraws every row. Passing -1
     * clears the field but returns before any redraw.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        if (position == -1) {
            return;
        }
        enVttList.get(position).setItemType(2);
        notifyDataSetChanged();
    }

    /**
     * Recorded cues always report type 3; all other cues report the type stored on the item, which
     * setSelectedPosition sets to 2.
     */
    @Override
    public int getItemViewType(int position) {
        VideoYuanwenApi.EnVttUrlJson enVttUrlJson = enVttList.get(position);
        return StringUtils.isTrimEmpty(enVttUrlJson.getRadioUrl())
                ? enVttUrlJson.getItemType()
                : 3;
    }

    @Override
    public int getItemCount() {
        return enVttList.size();
    }

    /**
     * Holds the views of one row. Their click handlers are set again on each bind so that they
     * capture the current cue and position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ShapeLinearLayout llRootView;
        public TextView tv_range_time;
        public TextView tv_score;
        public TextView tv_fluency;
        public TextView tv_accuracy;
        public TextView tv_completion;
        public TextView mENCaptionsView;
        public RecyclerView rvEnWords;
        public TextView tv_cn_text;
        public LinearLayout ll_result_wrap;
        public LinearLayout ll_play_view;
        public LinearLayout ll_bottom_view;
        public TextView btnSpeed;
        public TextView tv_play_time;        //时长 秒
        public ProgressBar progressBar;
        public LinearLayout btnListen;  //听
        public ImageView ivVoice;
        public TextView ivVoiceTv;
        public LinearLayout btnRecord;  //录
        public LinearLayout btnPlay;    //播放录音
        public ImageView ivPlay;
        public ImageView btnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            llRootView = itemView.findViewById(R.id.ll_root_view);
            tv_range_time = itemView.findViewById(R.id.tv_range_time);
            mENCaptionsView = itemView.findViewById(R.id.tv_en_text);
            tv_cn_text = itemView.findViewById(R.id.tv_cn_text);
            rvEnWords = itemView.findViewById(R.id.rv_en_words);

            ll_result_wrap = itemView.findViewById(R.id.ll_result_wrap);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_fluency = itemView.findViewById(R.id.tv_fluency);
            tv_accuracy = itemView.findViewById(R.id.tv_accuracy);
            tv_completion = itemView.findViewById(R.id.tv_completion);
            ll_play_view = itemView.findViewById(R.id.ll_play_view);
            btnSpeed = itemView.findViewById(R.id.btn_speed);
            tv_play_time = itemView.findViewById(R.id.tv_play_time);
            progressBar = itemView.findViewById(R.id.progressBar);
            ll_bottom_view = itemView.findViewById(R.id.ll_bottom_view);
            btnListen = itemView.findViewById(R.id.btn_listen);
            ivVoice = itemView.findViewById(R.id.iv_voice);
            ivVoiceTv = itemView.findViewById(R.id.iv_voice_tv);
            btnRecord = itemView.findViewById(R.id.btn_record);
            btnPlay = itemView.findViewById(R.id.btn_play);
            ivPlay = itemView.findViewById(R.id.iv_play);
            btnDelete = itemView.findViewById(R.id.btn_delete);

            // Both the root layout and the item view send taps to onRootClick, which reads the
            // position from the tag set in bind.
            llRootView.setOnClickListener(onRootClick);
            itemView.setOnClickListener(onRootClick);
        }

        /**
         * A null cue shows a message and returns, so the row keeps whatever state an earlier bind
         * left.
         */
        public void bind(VideoYuanwenApi.EnVttUrlJson enData, int position) {
            if (enData == null) {
                ToastUtils.show("数据异常，请刷新后重试");
                return;
            }
            // Tags carry the position to onRootClick, which has no other way to tell which row was
            // tapped.
            itemView.setTag(position);
            llRootView.setTag(position);
            // An all-zero end time is replaced with the video length, and this change is written
            // into the cue object itself.
            if (enData.getEnd_time().equals("00:00:000")) {
                enData.setEnd_time(mVideoTime);
            }
            ivPlay.setImageResource(R.drawable.wodegendu);
            progressBar.setMax(100);
            // The bar is full for a recorded cue and empty otherwise.
            if (enData.getRadioUrl() != null && !enData.getRadioUrl().isEmpty()) {
                progressBar.setProgress(100);
            } else {
                progressBar.setProgress(0);
            }

            long startTime = TimePercentage.getTimeLong(enData.getStart_time());
            long endTime = TimePercentage.getTimeLong(enData.getEnd_time());
            // One second is added to the span. For example, if the times parse to 1000 and 3500
            // ms, rangeTime is 3500.
            long rangeTime = endTime - startTime + 1000; //获取 时间范围 毫秒
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(rangeTime));
            BigDecimal bigDecimal1000 = new BigDecimal("1000");
            // Converts to seconds rounded up to two decimals, so 3500 ms becomes 3.50 and the
            // label shows "3.5s".
            BigDecimal divide = bigDecimal.divide(bigDecimal1000, 2, RoundingMode.UP);
            float mRangeTime = divide.floatValue();
            btnListen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A cue whose end is before its start cannot be played, so the click does
                    // nothing; the icons are dimmed further down.
                    if (endTime - startTime < 0) {
                        return;
                    }
                    AnimationDrawable animationDrawable = (AnimationDrawable) ivVoice.getDrawable();
                    animationDrawable.start();
                    if (mOnItemChildClickListener != null) {
                        // The callback gets the speed from btnSpeed's tag, which bind resets to
                        // 1.0 and each speed click changes.
                        mOnItemChildClickListener.onItemChildClick(v, position, progressBar, (Float) btnSpeed.getTag());
                    }
                }
            });
            btnRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recording stops the listening animation before the callback.
                    AnimationDrawable animationDrawable = (AnimationDrawable) ivVoice.getDrawable();
                    animationDrawable.stop();
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onItemChildClick(v, position, progressBar, (Float) btnSpeed.getTag());
                    }
                }
            });
            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) ivVoice.getDrawable();
                    animationDrawable.stop();
                    // Playback needs an existing recording; without one the user is told to record
                    // first and nothing else happens.
                    if (StringUtils.isTrimEmpty(enData.getRadioUrl())) {
                        ToastUtils.show("请先录音");
                        return;
                    }
                    ivPlay.setImageResource(R.drawable.gendu_zanting);
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onItemChildClick(v, position, progressBar, (Float) btnSpeed.getTag());
                    }
                }
            });
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onItemChildClick(v, position, progressBar, (Float) btnSpeed.getTag());
                    }
                }
            });
            // Dims the listen icon and label for a cue whose end comes before its start, matching
            // the click guard above.
            if ((endTime - startTime) < 0) {
                ivVoice.setAlpha(0.5f);
                ivVoiceTv.setAlpha(0.5f);
            } else {
                ivVoice.setAlpha(1f);
                ivVoiceTv.setAlpha(1f);
            }
            // Every bind resets the speed to 1.0x, so a recycled row never carries over another
            // cue's speed.
            btnSpeed.setTag(1.0f);
            btnSpeed.setText("1.0x");
            tv_play_time.setText(mRangeTime + "s");
            // Each tap moves the speed one step through 1.0, 1.5, 2.0, 0.5, 0.75 and back to 1.0,
            // then shows the span at the new speed and reports it.
            btnSpeed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recomputes the span from the cue at tap time, in the same way as above.
                    long startTime = TimePercentage.getTimeLong(enData.getStart_time());
                    long endTime = TimePercentage.getTimeLong(enData.getEnd_time());
                    long rangeTime = endTime - startTime + 1000; //获取 时间范围 毫秒

                    BigDecimal bigDecimal = new BigDecimal(String.valueOf(rangeTime));
                    BigDecimal bigDecimal1000 = new BigDecimal("1000");
                    BigDecimal divide = bigDecimal.divide(bigDecimal1000, 2, RoundingMode.UP);
                    float mRangeTime1 = divide.floatValue();
                    if (1.0f == ((float) btnSpeed.getTag())) {
                        btnSpeed.setTag(1.5f);
                        btnSpeed.setText("1.5x");

                        BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(mRangeTime1));
                        BigDecimal bigDecimalScale = new BigDecimal("1.5");
                        // Span divided by speed, rounded up: 3.5 s at 1.5x is 2.333… and becomes
                        // 2.34.
                        BigDecimal divide2 = bigDecimal2.divide(bigDecimalScale, 2, RoundingMode.UP);
                        float scaledRangeTime = divide2.floatValue();

                        tv_play_time.setText(scaledRangeTime + "s");
                    } else if (1.5f == ((float) btnSpeed.getTag())) {
                        btnSpeed.setTag(2.0f);
                        btnSpeed.setText("2.0x");
                        BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(mRangeTime1));
                        BigDecimal bigDecimalScale = new BigDecimal("2");
                        // At 2.0x, 3.5 s becomes 1.75.
                        BigDecimal divide2 = bigDecimal2.divide(bigDecimalScale, 2, RoundingMode.UP);
                        float scaledRangeTime = divide2.floatValue();

                        tv_play_time.setText(scaledRangeTime + "s");
                    } else if (2.0f == ((float) btnSpeed.getTag())) {
                        btnSpeed.setTag(0.5f);
                        btnSpeed.setText("0.5x");

                        BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(mRangeTime1));
                        BigDecimal bigDecimalScale = new BigDecimal("2");
                        // At half speed the span is doubled instead of divided, so 3.5 s becomes
                        // 7.0.
                        BigDecimal divide2 = bigDecimal2.multiply(bigDecimalScale);
                        float scaledRangeTime = divide2.floatValue();

                        tv_play_time.setText(scaledRangeTime + "s");
                    } else if (0.5f == ((float) btnSpeed.getTag())) {
                        btnSpeed.setTag(0.75f);
                        btnSpeed.setText("0.75x");
                        BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(mRangeTime1));
                        BigDecimal bigDecimalScale = new BigDecimal("0.75");
                        // At 0.75x, 3.5 s is 4.666… and is rounded up to 4.67.
                        BigDecimal divide2 = bigDecimal2.divide(bigDecimalScale, 2, RoundingMode.UP);
                        float scaledRangeTime = divide2.floatValue();

                        tv_play_time.setText(scaledRangeTime + "s");
                    } else if (0.75f == ((float) btnSpeed.getTag())) {
                        btnSpeed.setTag(1.0f);
                        btnSpeed.setText("1.0x");

                        // Back at normal speed, the unscaled span is shown.
                        tv_play_time.setText(mRangeTime1 + "s");
                    }
                    if (mOnItemChildClickListener != null) {
                        // Reports the tap with the speed that was just set.
                        mOnItemChildClickListener.onItemChildClick(v, position, progressBar, (Float) btnSpeed.getTag());
                    }
                }
            });
        }

    }

    /**
     * Takes the caller's lists directly instead of copying them, so later changes to them affect
     * the adapter. The Chinese list must have at least as many entries as the English one, or
     * binding fails.
     */
    public void updateList(List<VideoYuanwenApi.EnVttUrlJson> list, List<VideoYuanwenApi.ZhVttUrlJson> zhlist) {
        enVttList = list;
        zhVttList = zhlist;
        notifyDataSetChanged();
    }

    /**
     * Empties both current lists but does not redraw; the caller has to refresh the list itself.
     */
    public void clear() {
        enVttList.clear();
        zhVttList.clear();
    }

    /**
     * Display mode read by onBindViewHolder: 1 shows Chinese only, 2 shows English only, anything
     * else shows both.
     */
    private int showType = 0;

    /**
     * Changing the mode redraws every row.
     */
    public void setVisiable(int type) {
        showType = type;
        notifyDataSetChanged();
    }

    /**
     * 子控件单击事件监听
     */
    private OnItemChildClickListener mOnItemChildClickListener;

    /**
     * Receives taps on a whole row through onRootClick.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives taps on the listen, record, playback, delete and speed buttons of any row.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    private View.OnClickListener onDelClick;
    /**
     * Shared by every row. It starts the voice animation found inside the tapped view, and if a
     * position tag and a listener are both present, reports the position.
     */
    private View.OnClickListener onRootClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 在这里处理单击事件
            Object tag = v.getTag(); // 获取绑定到视图项的位置
            ImageView imageView = v.findViewById(R.id.iv_voice);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
            if (tag != null && mOnItemClickListener != null) {
                // 调用接口中的方法处理单击事件
                mOnItemClickListener.onItemClick((Integer) tag);
            }
        }
    };

    //点击事件监听器接口,定义监听器，两个方法，执行相应的操作
    public interface OnItemChildClickListener {
        /**
         * The view tells the callback which button was tapped; the progress bar belongs to that
         * row, and speed is the row's current playback rate.
         */
        void onItemChildClick(View view, int position, ProgressBar progressBar, float speed);
    }

    public interface OnItemClickListener {
        /**
         * Called with the row position taken from the tapped view's tag.
         */
        void onItemClick(int position);
    }


}
