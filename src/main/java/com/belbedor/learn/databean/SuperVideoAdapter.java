/*
 * Shows a video's subtitle cues as a RecyclerView list, pairing each original-language cue in
 * enVttList with the translated cue at the same index in zhVttList. Each row uses one of three
 * layouts: a cue with a recording always gets TYPE_THREE with scores, otherwise the cue's stored
 * itemType decides, and setSelectedPosition moves TYPE_TWO (the follow-read row) from row to row.
 * Row taps go to OnItemClickListener with the whole list and the index. Taps on controls inside
 * TYPE_TWO and TYPE_THREE rows go to OnItemChildClickListener with the row's ProgressBar and the
 * adapter-wide video_speed. showType and selectedPosition are read on every bind, so setVisiable
 * and setSelectedPosition rebind all rows to apply them.
 */
package com.belbedor.learn.databean;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.hjq.toast.ToastUtils;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.utils.ScreenUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The holders are non-static inner classes so their click handlers can reach listener and can read
 * or change this adapter's video_speed.
 */
public class SuperVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Original-language cues; its size is the row count, and each entry's itemType and radioUrl
     * choose that row's layout.
     */
    private List<VideoYuanwenApi.EnVttUrlJson> enVttList;
    /**
     * Translated cues matched by index to enVttList; it must be at least as long, since binding
     * row n reads entry n from both lists.
     */
    private List<VideoYuanwenApi.ZhVttUrlJson> zhVttList;
    /**
     * Used to inflate the row layouts and to resolve the color resources on each bind.
     */
    private Context mContext;
    /**
     * Receives taps on the controls inside TYPE_TWO and TYPE_THREE rows; when null, those taps
     * only change the row's own views.
     */
    private OnItemChildClickListener listener;
    private OnItemClickListener mOnItemClickListener;//item点击事件接口
    /**
     * -1 means nothing is selected; this is the only row drawn in black on bind, and neither
     * updateList nor clear resets it.
     */
    private int selectedPosition = -1; // 当前选中的位置
    /**
     * Values outside 0 to 2 leave both texts' visibility as the row view already had it.
     */
    private int showType = 0;//0原文译文全开  1只有译文 2只有原文
    /**
     * Playback speed shared by every row: any row's speed button cycles it, and each child click
     * passes its current value on. The speed button only advances it from 1.0, 1.5, 2.0, 0.5 or
     * 0.75.
     */
    public Float video_speed = 1.0f;

    public SuperVideoAdapter(Context context, OnItemChildClickListener listener) {
        mContext = context;
        this.listener = listener;
        enVttList = new ArrayList<>();
        zhVttList = new ArrayList<>();
    }

    /**
     * Inflates one layout per view type from getItemViewType; only the three TYPE_ constants are
     * handled, so a cue without a recording needs one of them as its itemType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case TYPE_ONE:
                View view1 = layoutInflater.inflate(R.layout.item_super_zimu_video_one, parent, false);
                return new ViewHolderOne(view1);
            case TYPE_TWO:
                View view2 = layoutInflater.inflate(R.layout.item_super_zimu_video_two, parent, false);
                return new ViewHolderTwo(view2);
            case TYPE_THREE:
                View view3 = layoutInflater.inflate(R.layout.item_super_zimu_video, parent, false);
                return new ViewHolderThree(view3);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Both lists are read at the same index before the switch, so a shorter zhVttList throws
        // here.
        VideoYuanwenApi.EnVttUrlJson  zimuDataInfo = enVttList.get(position);
        VideoYuanwenApi.ZhVttUrlJson  zhVttUrlJson = zhVttList.get(position);

        // getItemViewType chose the holder class, so each cast below matches the holder
        // onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case TYPE_ONE:
                ViewHolderOne viewHolderOne = (ViewHolderOne) holder;
                // The time label is the raw start and end strings joined by two dashes, with no
                // formatting.
                viewHolderOne.tv_time.setText(zimuDataInfo.getStart_time() + "--" + zimuDataInfo.getEnd_time());
                viewHolderOne.tv_cn_text.setText(zhVttUrlJson.getText());
                viewHolderOne.tv_en_text.setText(zimuDataInfo.getText());
                // Listeners are set again on every bind because a recycled holder still carries
                // the handler and the captured position of the row it showed before. The tap
                // recolors only this holder at once; on the next bind the color is chosen again
                // from selectedPosition alone.
                viewHolderOne.ll_itme_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(enVttList, position);
                        }
                        ((ViewHolderOne) holder).tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.black));
                        ((ViewHolderOne) holder).tv_en_text.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                });
                // Colors are set on both branches so a recycled holder never keeps the previous
                // row's highlight.
                if (position == selectedPosition) {
                    viewHolderOne.tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.black));
                    viewHolderOne.tv_en_text.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    viewHolderOne.tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    viewHolderOne.tv_en_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                }
                switch (showType) {
                    case 0:
                        viewHolderOne.tv_cn_text.setVisibility(View.VISIBLE);
                        viewHolderOne.tv_en_text.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        viewHolderOne.tv_cn_text.setVisibility(View.VISIBLE);
                        viewHolderOne.tv_en_text.setVisibility(View.GONE);
                        break;
                    case 2:
                        viewHolderOne.tv_cn_text.setVisibility(View.GONE);
                        viewHolderOne.tv_en_text.setVisibility(View.VISIBLE);
                        break;
                }
                break;
             case TYPE_TWO:
                ViewHolderTwo viewHolderTwo = (ViewHolderTwo) holder;
                // bind wires the control buttons and zeroes the progress bar before the texts are
                // filled in.
                viewHolderTwo.bind(zimuDataInfo,position);
                viewHolderTwo.tv_time.setText(zimuDataInfo.getStart_time() + "--" + zimuDataInfo.getEnd_time());
                viewHolderTwo.tv_cn_text.setText(zhVttUrlJson.getText());
                viewHolderTwo.tv_en_text.setText(zimuDataInfo.getText());
                ScreenUtil.getScreenWidth(mContext);

                // Same as the TYPE_ONE row tap, and it also puts the follow-read label back to its
                // default text.
                viewHolderTwo.ll_itme_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(enVttList, position);
                        }
                        ((ViewHolderTwo) holder).tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.black));
                        ((ViewHolderTwo) holder).tv_en_text.setTextColor(mContext.getResources().getColor(R.color.black));
                        ((ViewHolderTwo) holder).tv_click_gendu.setText("点击跟读");
                    }
                });
                if (position == selectedPosition) {
                    viewHolderTwo.tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.black));
                    viewHolderTwo.tv_en_text.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    viewHolderTwo.tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    viewHolderTwo.tv_en_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                }

                // The shown length is (end - start + 1000) / 1000, rounded up to two decimals. For
                // example, start 1000 and end 3345 give 3345 / 1000 = 3.345, shown as "3.35s".
                // Equal start and end still show "1.0s". This is always the 1.0x length, whatever
                // video_speed holds.
                long startTimeLong = TimePercentage.getTimeLong(zimuDataInfo.getStart_time());
                long endTimeLong = TimePercentage.getTimeLong(zimuDataInfo.getEnd_time());
                BigDecimal subtract = new BigDecimal(String.valueOf(endTimeLong - startTimeLong + 1000));
                BigDecimal value2 = new BigDecimal("1000");
                // RoundingMode.UP rounds away from zero, so any remainder past two decimals raises
                // the last digit.
                float pro = subtract.divide(value2, 2, RoundingMode.UP).floatValue();
                viewHolderTwo.tv_time_progress.setText(pro + "s");
                // The bottom control bar is made visible on every TYPE_TWO bind.
                viewHolderTwo.rl_video_bottom.setVisibility(View.VISIBLE);

                switch (showType) {
                    case 0:
                        viewHolderTwo.tv_cn_text.setVisibility(View.VISIBLE);
                        viewHolderTwo.tv_en_text.setVisibility(View.VISIBLE);
                        break;
                    case 1://只有译文
                        viewHolderTwo.tv_cn_text.setVisibility(View.VISIBLE);
                        viewHolderTwo.tv_en_text.setVisibility(View.GONE);
                        break;
                    case 2://只有原文
                        viewHolderTwo.tv_cn_text.setVisibility(View.GONE);
                        viewHolderTwo.tv_en_text.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case TYPE_THREE:
                ViewHolderThree viewHolderThree = (ViewHolderThree) holder;
                // Wires the follow-read, demo, own-recording, delete and speed controls for this
                // cue and position.
                viewHolderThree.bind(zimuDataInfo,position);
                viewHolderThree.tv_time.setText(zimuDataInfo.getStart_time() + "--" + zimuDataInfo.getEnd_time());
                viewHolderThree.tv_cn_text.setText(zhVttUrlJson.getText());
                viewHolderThree.tv_en_text.setText(zimuDataInfo.getText());
                // In this layout, tapping the translated text alone also counts as a row tap. It
                // recolors only the translation, using color_0056ff instead of black.
                viewHolderThree.tv_cn_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(enVttList, position);
                        }
                        ((ViewHolderThree) holder).tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.color_0056ff));
                    }
                });
                // The row tap uses the same callback and recolor, and it also resets the
                // follow-read label text.
                viewHolderThree.ll_itme_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(enVttList, position);
                        }
                        ((ViewHolderThree) holder).tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.color_0056ff));
                        ((ViewHolderThree) holder).tv_click_gendu.setText("点击跟读");
                    }
                });
                if (position == selectedPosition) {
                    viewHolderThree.tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.black));
                    viewHolderThree.tv_en_text.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {

                    viewHolderThree.tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    viewHolderThree.tv_en_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                }
                // Scores are shown straight from the cue: the score with 分, and fluency, accuracy
                // and completion each with a percent sign, with no rounding or range check here.
                viewHolderThree.ll_pingfen_item.setVisibility(View.VISIBLE);
                viewHolderThree.tv_score.setText(zimuDataInfo.getScore() + "分");
                viewHolderThree.tv_score_ll.setText(zimuDataInfo.getFluency() + "%");
                viewHolderThree.tv_score_jz.setText(zimuDataInfo.getAccuracy() + "%");
                viewHolderThree.tv_score_wz.setText(zimuDataInfo.getCompletion() + "%");
                // Same length rule as the TYPE_TWO case: (end - start + 1000) / 1000, rounded up
                // to two decimals.
                long startTimeLong1 = TimePercentage.getTimeLong(zimuDataInfo.getStart_time());
                long endTimeLong1 = TimePercentage.getTimeLong(zimuDataInfo.getEnd_time());
                BigDecimal subtract1 = new BigDecimal(String.valueOf(endTimeLong1 - startTimeLong1 + 1000));
                BigDecimal value1 = new BigDecimal("1000");
                float pro1 = subtract1.divide(value1, 2, RoundingMode.UP).floatValue();
                viewHolderThree.tv_time_progress.setText(pro1 + "s");
                viewHolderThree.ll_bottom_view.setVisibility(View.VISIBLE);

                switch (showType) {
                    case 0:
                        viewHolderThree.tv_cn_text.setVisibility(View.VISIBLE);
                        viewHolderThree.tv_en_text.setVisibility(View.VISIBLE);
                        break;
                    case 1://只有译文
                        viewHolderThree.tv_cn_text.setVisibility(View.VISIBLE);
                        viewHolderThree.tv_en_text.setVisibility(View.GONE);
                        break;
                    case 2://只有原文
                        viewHolderThree.tv_cn_text.setVisibility(View.GONE);
                        viewHolderThree.tv_en_text.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
    }

    /**
     * Switches the chosen row to the follow-read layout by rewriting its itemType, then rebinds
     * every row so the highlight moves. The row selected before goes back to TYPE_ONE. A row
     * with a recording still shows TYPE_THREE. A position of -1 or past the end throws from
     * List.get.
     */
    public void setSelectedPosition(int position) {
        // The guard skips the reset while nothing is selected yet (-1) or when the old index no
        // longer fits the list, as after a shorter list came in through updateList.
        if (selectedPosition >= 0 && selectedPosition < enVttList.size()) {
            enVttList.get(selectedPosition).setItemType(TYPE_ONE);
        }
        selectedPosition = position;
        // The itemType is changed on the cue object itself, so it stays with that cue and is what
        // getItemViewType returns until the next selection.
        VideoYuanwenApi.EnVttUrlJson zimuDataInfo = enVttList.get(position);
        zimuDataInfo.setItemType(TYPE_TWO);
        // A full refresh is used because at least the old and new rows change both layout and
        // color.
        notifyDataSetChanged();
    }

    public void stopSelectAnimation(int position) {
    }

    /**
     * A non-blank radioUrl always gives TYPE_THREE; otherwise the stored itemType is used, which
     * setSelectedPosition switches between TYPE_ONE and TYPE_TWO. For example, a cue with itemType
     * TYPE_TWO and radioUrl " " is blank after trimming, so it stays TYPE_TWO.
     */
    @Override
    public int getItemViewType(int position) {
        VideoYuanwenApi.EnVttUrlJson  zimuDataInfo = enVttList.get(position);
        if (StringUtils.isTrimEmpty(zimuDataInfo.getRadioUrl())) {
            return zimuDataInfo.getItemType();
        } else {
            return TYPE_THREE;
        }
    }

    /**
     * View type values: TYPE_ONE is a plain cue row, TYPE_TWO is the selected row with playback,
     * recording and speed controls, and TYPE_THREE is a recorded row that adds scores and a delete
     * icon.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;


    /**
     * Called for taps on the follow-read, demo, own-recording, speed and delete controls. The
     * receiver tells them apart by the clicked view, and gets the row's ProgressBar and the speed
     * in force after the tap.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position, ProgressBar progressBar, Float video_speed);
    }


    /**
     * Holds the selected row's views, each looked up once per holder. progressBar is used right
     * away in the constructor, so the layout must contain that id.
     */
    @SuppressLint("NewApi")
    public class ViewHolderTwo extends RecyclerView.ViewHolder {
        public TextView tv_time;//时间段
        public TextView tv_cn_text;//中文
        public TextView tv_en_text;//英文
        public TextView tv_click_gendu;//点击跟读
        public TextView tv_tingshifan;//听示范音
        public TextView tv_mygendu;//我的跟读
        public LinearLayout ll_itme_bg;//点击改变颜色
        public View itemView;
        public ProgressBar progressBar;//播放进度演示
        public TextView tv_time_progress;//音频跟进时长
        public LinearLayout rl_video_bottom;//底部控件
        public TextView stv_item_beisu;//倍速
        public ImageView imageView_t;//听示范音的播放
        public ImageView imageView_my;//我的跟读动画
        public LinearLayout ll_tingshifan;//听示范音
        public LinearLayout ll_click_gendu;//点击跟读
        public LinearLayout ll_my_gendu;//我的跟读


        public ViewHolderTwo(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_cn_text = itemView.findViewById(R.id.tv_cn_text);
            tv_en_text = itemView.findViewById(R.id.tv_en_text);
            tv_click_gendu = itemView.findViewById(R.id.tv_click_gendu);
            tv_tingshifan = itemView.findViewById(R.id.tv_tingshifan);
            tv_mygendu = itemView.findViewById(R.id.tv_mygendu);
            ll_itme_bg = itemView.findViewById(R.id.ll_itme_bg);
            progressBar = itemView.findViewById(R.id.progressBar);
            tv_time_progress = itemView.findViewById(R.id.tv_time_progress);
            rl_video_bottom = itemView.findViewById(R.id.rl_video_bottom);
            stv_item_beisu = itemView.findViewById(R.id.stv_item_beisu);
            imageView_t = itemView.findViewById(R.id.imageView_t);
            imageView_my = itemView.findViewById(R.id.imageView_my);
            ll_tingshifan = itemView.findViewById(R.id.ll_tingshifan);
            ll_click_gendu = itemView.findViewById(R.id.ll_click_gendu);
            ll_my_gendu = itemView.findViewById(R.id.ll_my_gendu);
            // 设置初始进度为 0
            progressBar.setProgress(0);
            // 设置进度条的最大值
            progressBar.setMax(100);
        }

        /**
         * Rewires every control for this bind's cue and position and zeroes the bar; otherwise a
         * recycled holder would keep the previous row's handlers and progress.
         */
        public void bind(VideoYuanwenApi.EnVttUrlJson zimuDataInfo, int position) {
            progressBar.setProgress(0);
            progressBar.setMax(100);
            ll_click_gendu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // imageView_t must hold an AnimationDrawable in the layout, or this cast
                    // throws. Follow-read stops the demo animation before handing the tap over.
                    AnimationDrawable animationDrawable2 = (AnimationDrawable) imageView_t.getDrawable();
                    animationDrawable2.stop();
                    if (listener != null) {
                        listener.onItemChildClick(v, position, progressBar,video_speed);
                    }
                }
            });

            ll_tingshifan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The demo button starts the animation; within this holder, only the
                    // follow-read and own-recording buttons stop it.
                    AnimationDrawable animationDrawable1 = (AnimationDrawable) imageView_t.getDrawable();
                    animationDrawable1.start();
                    if (listener != null) {
                        listener.onItemChildClick(v, position, progressBar,video_speed);
                    }
                }
            });
            ll_my_gendu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimationDrawable animationDrawable2 = (AnimationDrawable) imageView_t.getDrawable();
                    animationDrawable2.stop();
                    // The recording is checked at tap time on the bound cue, so a radioUrl set
                    // after binding is seen here. With no recording, the tap shows a toast and
                    // never reaches listener.
                    if(StringUtils.isTrimEmpty(zimuDataInfo.getRadioUrl())) {//没有录音
                        ToastUtils.show("请先录音");
                    } else {
                        // The own-recording icon is switched before listener is told.
                        imageView_my.setImageResource(R.drawable.gendu_zanting);
                        if (listener != null) {
                            listener.onItemChildClick(v, position, progressBar,video_speed);
                        }
                    }
                }
            });

            // Each tap moves video_speed one step through 1.0, 1.5, 2.0, 0.5, 0.75 and back to
            // 1.0, then shows the cue's 1.0x length divided by the new speed. For a 3.35s cue:
            // 1.5x shows 2.24, 2.0x shows 1.68, 0.5x shows 6.7, 0.75x shows 4.47 and 1.0x shows
            // 3.35.
            stv_item_beisu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long startTimeLong = TimePercentage.getTimeLong(zimuDataInfo.getStart_time());
                    long endTimeLong = TimePercentage.getTimeLong(zimuDataInfo.getEnd_time());
                    BigDecimal subtract = new BigDecimal(String.valueOf(endTimeLong - startTimeLong + 1000));
                    BigDecimal value2 = new BigDecimal("1000");
                    float pro = subtract.divide(value2, 2, RoundingMode.UP).floatValue();
                    // Exact float comparison matches because the compared values are the same
                    // literals assigned below. Any other value matches no branch: the speed stays
                    // as it was, but listener is still called.
                    if//1.0x re 1.5x  2x 0.5x 0.75x
                            (video_speed.floatValue() == 1.0f) {
                        video_speed = 1.5f;
                        stv_item_beisu.setText("1.5x");
                        BigDecimal bigDecimalPro = new BigDecimal(String.valueOf(pro));
                        float divTwo = bigDecimalPro.divide(new BigDecimal("1.5"), 2, RoundingMode.UP).floatValue();
                        tv_time_progress.setText(divTwo + "s");
                    } else if
                    (video_speed.floatValue() == 1.5f) {
                        video_speed = 2.0f;
                        stv_item_beisu.setText("2.0x");
                        BigDecimal bigDecimalPro = new BigDecimal(String.valueOf(pro));
                        float divTwo = bigDecimalPro.divide(new BigDecimal("2"), 2, RoundingMode.UP).floatValue();
                        tv_time_progress.setText(divTwo + "s");
                    } else if
                    (video_speed.floatValue() == 2.0f) {
                        video_speed = 0.5f;
                        stv_item_beisu.setText("0.5x");
                        BigDecimal bigDecimalPro = new BigDecimal(String.valueOf(pro));
                        // Half speed multiplies by 2 instead of dividing by 0.5; no rounding step
                        // is needed, since doubling a two-decimal value stays at two decimals.
                        float divTwo = bigDecimalPro.multiply(new BigDecimal("2")).floatValue();
                        tv_time_progress.setText(divTwo + "s");
                    } else if
                    (video_speed.floatValue() == 0.5f) {
                        video_speed = 0.75f;
                        stv_item_beisu.setText("0.75x");
                        BigDecimal bigDecimalPro = new BigDecimal(String.valueOf(pro));
                        float divTwo = bigDecimalPro.divide(new BigDecimal("0.75"), 2, RoundingMode.UP).floatValue();
                        tv_time_progress.setText(divTwo + "s");
                    } else if
                    (video_speed.floatValue() == 0.75f) {
                        video_speed = 1.0f;
                        stv_item_beisu.setText("1.0x");
                        BigDecimal bigDecimalPro = new BigDecimal(String.valueOf(pro));
                        // Back at 1.0x, the base length is shown as is.
                        float divTwo = bigDecimalPro.floatValue();
                        tv_time_progress.setText(divTwo + "s");
                    }
                    // The listener gets the speed after the change.
                    if (listener != null) {
                        listener.onItemChildClick(v, position, progressBar,video_speed);
                    }
                }
            });
        }
    }

    /**
     * Plain cue row with only the time, both texts and the tappable background. It has no bind
     * method, so all its wiring happens in onBindViewHolder.
     */
    @SuppressLint("NewApi")
    public class ViewHolderOne extends RecyclerView.ViewHolder {
        public TextView tv_time;//时间段
        public TextView tv_cn_text;//中文
        public TextView tv_en_text;//英文
        public LinearLayout ll_itme_bg;//点击改变颜色


        public ViewHolderOne(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_cn_text = itemView.findViewById(R.id.tv_cn_text);
            tv_en_text = itemView.findViewById(R.id.tv_en_text);
            ll_itme_bg = itemView.findViewById(R.id.ll_itme_bg);
        }
    }

    /**
     * Row for a cue that has a recording; it carries the same controls as ViewHolderTwo plus the
     * score fields and a delete icon.
     */
    @SuppressLint("NewApi")
    public class ViewHolderThree extends RecyclerView.ViewHolder {
        public TextView tv_time;//时间段
        public TextView tv_cn_text;//中文
        public TextView tv_en_text;//英文
        public LinearLayout ll_itme_bg;//点击改变颜色
        public TextView tv_click_gendu;//点击跟读
        public TextView tv_tingshifan;//听示范音
        public TextView tv_mygendu;//我的跟读


        public TextView stv_item_beisu;//倍速
        public TextView tv_time_progress;//音频跟进时长

        public TextView tv_score;//分数
        public TextView tv_score_ll;//流利度
        public TextView tv_score_jz;//准确度
        public TextView tv_score_wz;//完整度
        public LinearLayout ll_pingfen_item;//评分
        public LinearLayout ll_tingshifan;//听示范音
        public LinearLayout ll_my_gendu;//我的跟读
        public LinearLayout ll_click_gendu;//点击跟读

        public LinearLayout ll_bottom_view;//底部控件
        public ImageView imageView_t;//听示范音的播放
        public ImageView imageView_my;//我的跟读动画
        public ImageView iv_video_gendu_delete;//删除

        public ProgressBar progressBar;//播放进度演示
        public View itemView;


        /**
         * As in ViewHolderTwo, progressBar is used at once, so the layout must contain it.
         */
        public ViewHolderThree(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_cn_text = itemView.findViewById(R.id.tv_cn_text);
            tv_en_text = itemView.findViewById(R.id.tv_en_text);
            ll_itme_bg = itemView.findViewById(R.id.ll_itme_bg);
            tv_click_gendu = itemView.findViewById(R.id.tv_click_gendu);
            tv_tingshifan = itemView.findViewById(R.id.tv_tingshifan);
            tv_mygendu = itemView.findViewById(R.id.tv_mygendu);
            stv_item_beisu = itemView.findViewById(R.id.stv_item_beisu);
            tv_time_progress = itemView.findViewById(R.id.tv_time_progress);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_score_ll = itemView.findViewById(R.id.tv_score_ll);
            tv_score_jz = itemView.findViewById(R.id.tv_score_jz);
            tv_score_wz = itemView.findViewById(R.id.tv_score_wz);
            ll_pingfen_item = itemView.findViewById(R.id.ll_pingfen_item);
            ll_tingshifan = itemView.findViewById(R.id.ll_tingshifan);
            ll_my_gendu = itemView.findViewById(R.id.ll_my_gendu);
            ll_click_gendu = itemView.findViewById(R.id.ll_click_gendu);
            ll_bottom_view = itemView.findViewById(R.id.ll_bottom_view);
            imageView_t = itemView.findViewById(R.id.imageView_t);
            imageView_my = itemView.findViewById(R.id.imageView_my);
            iv_video_gendu_delete = itemView.findViewById(R.id.iv_video_gendu_delete);
            progressBar = itemView.findViewById(R.id.progressBar);
            // 设置初始进度为 0
            progressBar.setProgress(0);
            // 设置进度条的最大值
            progressBar.setMax(100);
        }

        /**
         * Same wiring as ViewHolderTwo.bind plus the delete icon. The progress reset matters
         * because this holder may have shown another recorded cue.
         */
        public void bind(VideoYuanwenApi.EnVttUrlJson zimuDataInfo, int position) {
            // 设置初始进度为 0
            progressBar.setProgress(0);
            // 设置进度条的最大值
            progressBar.setMax(100);

            ll_click_gendu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimationDrawable animationDrawable2 = (AnimationDrawable) imageView_t.getDrawable();
                    animationDrawable2.stop();
                    if (listener != null) {
                        listener.onItemChildClick(v, position, progressBar,video_speed);
                    }
                }
            });

            ll_tingshifan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimationDrawable animationDrawable1 = (AnimationDrawable) imageView_t.getDrawable();
                    animationDrawable1.start();
                    if (listener != null) {
                        listener.onItemChildClick(v, position, progressBar,video_speed);
                    }
                }
            });
            ll_my_gendu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimationDrawable animationDrawable2 = (AnimationDrawable) imageView_t.getDrawable();
                    animationDrawable2.stop();
                    if(StringUtils.isTrimEmpty(zimuDataInfo.getRadioUrl())) {//没有录音
                        ToastUtils.show("请先录音");
                    } else {
                        imageView_my.setImageResource(R.drawable.gendu_zanting);
                        if (listener != null) {
                            listener.onItemChildClick(v, position, progressBar,video_speed);
                        }
                    }
                }
            });
            // Delete changes nothing in the row or the lists here; it only forwards the tap with
            // the position.
            iv_video_gendu_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemChildClick(v, position, progressBar,video_speed);
                    }
                }
            });
            // Same speed cycle and length display as in ViewHolderTwo; video_speed is shared, so
            // either holder type advances the same value.
            stv_item_beisu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long startTimeLong = TimePercentage.getTimeLong(zimuDataInfo.getStart_time());
                    long endTimeLong = TimePercentage.getTimeLong(zimuDataInfo.getEnd_time());
                    BigDecimal subtract = new BigDecimal(String.valueOf(endTimeLong - startTimeLong + 1000));
                    BigDecimal value2 = new BigDecimal("1000");
                    float pro = subtract.divide(value2, 2, RoundingMode.UP).floatValue();
                    if//1.0x re 1.5x  2x 0.5x 0.75x
                            (video_speed.floatValue() == 1.0f) {
                        video_speed = 1.5f;
                        stv_item_beisu.setText("1.5x");
                        BigDecimal bigDecimalPro = new BigDecimal(String.valueOf(pro));
                        float divTwo = bigDecimalPro.divide(new BigDecimal("1.5"), 2, RoundingMode.UP).floatValue();
                        tv_time_progress.setText(divTwo + "s");
                    } else if
                    (video_speed.floatValue() == 1.5f) {
                        video_speed = 2.0f;
                        stv_item_beisu.setText("2.0x");
                        BigDecimal bigDecimalPro = new BigDecimal(String.valueOf(pro));
                        float divTwo = bigDecimalPro.divide(new BigDecimal("2"), 2, RoundingMode.UP).floatValue();
                        tv_time_progress.setText(divTwo + "s");
                    } else if
                    (video_speed.floatValue() == 2.0f) {
                        video_speed = 0.5f;
                        stv_item_beisu.setText("0.5x");
                        BigDecimal bigDecimalPro = new BigDecimal(String.valueOf(pro));
                        float divTwo = bigDecimalPro.multiply(new BigDecimal("2")).floatValue();
                        tv_time_progress.setText(divTwo + "s");
                    } else if
                    (video_speed.floatValue() == 0.5f) {
                        video_speed = 0.75f;
                        stv_item_beisu.setText("0.75x");
                        BigDecimal bigDecimalPro = new BigDecimal(String.valueOf(pro));
                        float divTwo = bigDecimalPro.divide(new BigDecimal("0.75"), 2, RoundingMode.UP).floatValue();
                        tv_time_progress.setText(divTwo + "s");
                    } else if
                    (video_speed.floatValue() == 0.75f) {
                        video_speed = 1.0f;
                        stv_item_beisu.setText("1.0x");
                        BigDecimal bigDecimalPro = new BigDecimal(String.valueOf(pro));
                        float divTwo = bigDecimalPro.floatValue();
                        tv_time_progress.setText(divTwo + "s");
                    }
                    if (listener != null) {
                        listener.onItemChildClick(v, position, progressBar,video_speed);
                    }
                }
            });
        }
    }

    /**
     * RecyclerView的方法 (数据条数)
     */
    @Override
    public int getItemCount() {
        // Only enVttList sets the count; zhVttList is never checked against it.
        return enVttList.size();
    }

    /**
     * 自定义方法 (通知数据插入)
     */
    public void addData(ArrayList<VideoYuanwenApi.EnVttUrlJson> mlist, ArrayList<VideoYuanwenApi.ZhVttUrlJson> zhList) {
        // The old size is the first new index: with 10 rows and 5 added, rows 10 to 14 are
        // reported as inserted. Both lists are appended, so mlist and zhList must match in length
        // to keep the indices paired; the insert count comes from mlist.
        int position = enVttList.size();
        enVttList.addAll(mlist);
        zhVttList.addAll(zhList);
        notifyItemRangeInserted(position, mlist.size());//局部刷新，只通知新增的数据
    }

    /**
     * 自定义方法 (初始化数据)
     */
    public void updateList(List<VideoYuanwenApi.EnVttUrlJson> enVttList, List<VideoYuanwenApi.ZhVttUrlJson> zhVttList) {
        // The given lists are kept by reference, not copied, so later addData and clear calls
        // change the caller's lists, which must allow addAll and clear.
        this.enVttList = enVttList;
        this.zhVttList = zhVttList;
        notifyDataSetChanged();
    }

    //处理点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {

        // Only one row-tap listener is kept, and a later call replaces it. With null, row taps
        // still recolor the texts but call nothing.
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(List<VideoYuanwenApi.EnVttUrlJson> mRecords, int positio);
    }

    /**
     * Empties both lists without notifying the RecyclerView, and leaves selectedPosition and
     * video_speed as they were.
     */
    public void clear() {
        enVttList.clear();
        zhVttList.clear();
    }

    /**
     * Stores the showType mode (0, 1 or 2) and rebinds every row, since visibility is only applied
     * in onBindViewHolder.
     */
    public void setVisiable(int visiable) {
        showType = visiable;
        notifyDataSetChanged();
    }


}
