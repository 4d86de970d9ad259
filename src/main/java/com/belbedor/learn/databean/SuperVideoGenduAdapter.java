/*
 * Binds a list of English subtitle cues and a parallel list of Chinese lines into a RecyclerView
 * for read-along practice, with one of three row layouts per cue. getItemViewType picks TYPE_THREE
 * for any cue with a non-empty radio URL. Otherwise it uses the item type stored on the cue, which
 * setSelectedPosition switches between TYPE_ONE and TYPE_TWO. onBindViewHolder fills in the time
 * range, both texts, the highlight colour and which language lines show. The TYPE_TWO and
 * TYPE_THREE holders also wire child buttons and a speed toggle whose clicks go to the
 * OnItemChildClickListener. The selected position, language mode and playback speed are
 * adapter-wide state read on each bind.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SuperVideoGenduAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * English cues, whose size is the item count. Each index also selects the Chinese line at the
     * same index in zhVttUrlJson_adapter, so both lists must keep the same order. Null until
     * updateList runs.
     */
    private List<VideoYuanwenApi.EnVttUrlJson> zimuDataInfoArrayList;
    /**
     * Chinese lines parallel to the English cues. onBindViewHolder reads this list at the bound
     * position, so it must hold at least as many entries as the English list.
     */
    private List<VideoYuanwenApi.ZhVttUrlJson> zhVttUrlJson_adapter;
    /**
     * Optional row tap listener; it is null-checked before every call, so rows still highlight
     * when none is set.
     */
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Index of the highlighted row. -1 means none, which the range check in setSelectedPosition
     * skips when it resets the previous row.
     */
    private int selectedPosition = -1;
    /**
     * View type values returned by getItemViewType and stored on cues through setItemType.
     * onCreateViewHolder maps 1, 2 and 3 to ViewHolderOne, ViewHolderTwo and ViewHolderThree.
     */
    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2;
    public final static int TYPE_THREE = 3;
    /**
     * Receives every child-button and speed-button click from ViewHolderTwo and ViewHolderThree
     * rows; it is set only through the constructor.
     */
    private OnItemChildClickListener listener;
    /**
     * 0 shows both languages, 1 only the Chinese line and 2 only the English line.
     */
    private int showType = 0;

    /**
     * Playback speed shared by every row. Each speed button steps this one value, so a tap in one
     * row changes the next step and the speed passed on by all other rows. Starts at 1.0.
     */
    public Float video_speed = 1.0f;

    /**
     * The context is kept for colour resources and the screen width on every bind. The child-click
     * listener is fixed here, while the row tap listener is set later and may stay null.
     */
    public SuperVideoGenduAdapter(Context context, OnItemChildClickListener listener) {
        this.mContext = context;
        this.listener = listener;
    }


    /**
     * Inflates with a null root, so item views get no layout params from the parent at inflation.
     * viewType must be one of the three TYPE constants.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ONE:
                View viewOne = View.inflate(parent.getContext(), R.layout.item_super_zimu_video_one, null);
                return new ViewHolderOne(viewOne);
            case TYPE_TWO:
                View viewTwo = View.inflate(parent.getContext(), R.layout.item_super_zimu_video_two, null);
                return new ViewHolderTwo(viewTwo);
            case TYPE_THREE:
                View viewThree = View.inflate(parent.getContext(), R.layout.item_super_zimu_video, null);
                return new ViewHolderThree(viewThree);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both lists are read at the same index: the English cue supplies times, text and scores,
        // and the Chinese entry supplies only its text.
        VideoYuanwenApi.EnVttUrlJson zimuDataInfo = zimuDataInfoArrayList.get(position);
        VideoYuanwenApi.ZhVttUrlJson zhVttUrlJson = zhVttUrlJson_adapter.get(position);
        // Branches on the holder's view type, which getItemViewType derived from this cue before
        // the holder was chosen.
        int type = holder.getItemViewType();
        switch (type) {
            case TYPE_ONE:
                ViewHolderOne holder1 = (ViewHolderOne) holder;
                holder1.tv_time.setText(zimuDataInfo.getStart_time() + "--" + zimuDataInfo.getEnd_time());
                holder1.tv_cn_text.setText(zhVttUrlJson.getText());
                holder1.tv_en_text.setText(zimuDataInfo.getText());

                // Stretches the time label to the full screen width; the cast requires the label's
                // parent to be a LinearLayout.
                int width = ScreenUtil.getScreenWidth(mContext);
                LinearLayout.LayoutParams wp = (LinearLayout.LayoutParams) holder1.tv_time.getLayoutParams();
                wp.width = width;
                holder1.tv_time.setLayoutParams(wp);

                // Listeners are set again on every bind because recycled holders keep the previous
                // row's listeners, and the captured position is the one bound here. The text turns
                // black at once, so the tap shows before any rebind the listener triggers.
                holder1.ll_itme_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(zimuDataInfoArrayList, position);
                        }
                        holder1.tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.black));
                        holder1.tv_en_text.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                });


                // The selected row is black and every other row color_666666. Both colours are set
                // on each bind so a recycled view never keeps an old highlight.
                if (position == selectedPosition) {
                    holder1.tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder1.tv_en_text.setTextColor(mContext.getResources().getColor(R.color.black));

                } else {
                    holder1.tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    holder1.tv_en_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                }

                // showType 1 hides the English line and 2 hides the Chinese line, as in the two
                // other row types. Any other value leaves whatever visibility the recycled view
                // last had.
                switch (showType) {
                    case 0:
                        holder1.tv_cn_text.setVisibility(View.VISIBLE);
                        holder1.tv_en_text.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        holder1.tv_cn_text.setVisibility(View.VISIBLE);
                        holder1.tv_en_text.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder1.tv_cn_text.setVisibility(View.GONE);
                        holder1.tv_en_text.setVisibility(View.VISIBLE);
                        break;
                }

                break;
            case TYPE_TWO:
                ViewHolderTwo holder2 = (ViewHolderTwo) holder;
                // bind runs first and wires the child buttons, the speed toggle and the progress
                // reset for this position; the texts are filled in after it.
                holder2.bind(zimuDataInfo, position);
                holder2.tv_time.setText(zimuDataInfo.getStart_time() + "--" + zimuDataInfo.getEnd_time());
                holder2.tv_cn_text.setText(zhVttUrlJson.getText());
                holder2.tv_en_text.setText(zimuDataInfo.getText());
                int width2 = ScreenUtil.getScreenWidth(mContext);
                LinearLayout.LayoutParams wp2 = (LinearLayout.LayoutParams) holder2.tv_time.getLayoutParams();
                // Same width rule as TYPE_ONE but 60 pixels narrower; for example, a 1080 pixel
                // screen gives 1020.
                wp2.width = width2 - 60;
                holder2.tv_time.setLayoutParams(wp2);


                holder2.ll_itme_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(zimuDataInfoArrayList, position);
                        }
                        holder2.tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.black));
                        holder2.tv_en_text.setTextColor(mContext.getResources().getColor(R.color.black));
                        // Tapping the row itself also resets the label of the follow-reading
                        // button.
                        holder2.tv_click_gendu.setText("点击跟读");
                    }
                });


                if (position == selectedPosition) {
                    holder2.tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder2.tv_en_text.setTextColor(mContext.getResources().getColor(R.color.black));

                } else {
                    holder2.tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    holder2.tv_en_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                }

                // Both cue times go through TimePercentage.parseTime and their difference is shown
                // with an s suffix; for example, 12 and 19 give 7s. This value ignores
                // video_speed, which only the speed toggle applies.
                int startTime_two = TimePercentage.parseTime(zimuDataInfo.getStart_time());
                int endTime_two = TimePercentage.parseTime(zimuDataInfo.getEnd_time());
                int derseTime_two = endTime_two - startTime_two;
                holder2.tv_time_progress.setText(derseTime_two + "s");
                // The bottom controls are forced visible on every bind, whatever a recycled view
                // last showed.
                holder2.rl_video_bottom.setVisibility(View.VISIBLE);

                switch (showType) {
                    case 0:
                        holder2.tv_cn_text.setVisibility(View.VISIBLE);
                        holder2.tv_en_text.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        holder2.tv_cn_text.setVisibility(View.VISIBLE);
                        holder2.tv_en_text.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder2.tv_cn_text.setVisibility(View.GONE);
                        holder2.tv_en_text.setVisibility(View.VISIBLE);
                        break;
                }

                break;
            case TYPE_THREE:
                ViewHolderThree holder3 = (ViewHolderThree) holder;
                // Scored rows bind their buttons and speed toggle the same way, but they pass a
                // different image view to the callback.
                holder3.bind(zimuDataInfo, position);
                holder3.tv_time.setText(zimuDataInfo.getStart_time() + "--" + zimuDataInfo.getEnd_time());
                holder3.tv_cn_text.setText(zhVttUrlJson.getText());
                holder3.tv_en_text.setText(zimuDataInfo.getText());

                // In scored rows both the Chinese text and the whole row report the tap. Either
                // way the Chinese line turns color_0056ff while the English line keeps its colour.
                holder3.tv_cn_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(zimuDataInfoArrayList, position);
                        }
                        holder3.tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.color_0056ff));
                    }
                });

                holder3.ll_itme_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(zimuDataInfoArrayList, position);
                        }
                        holder3.tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.color_0056ff));
                        holder3.tv_click_gendu.setText("点击跟读");
                    }
                });

                if (position == selectedPosition) {
                    holder3.tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder3.tv_en_text.setTextColor(mContext.getResources().getColor(R.color.black));

                } else {
                    holder3.tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    holder3.tv_en_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                }
                // Unlike TYPE_TWO, the time label here takes the full screen width with nothing
                // subtracted.
                int width3 = ScreenUtil.getScreenWidth(mContext);
                LinearLayout.LayoutParams wp3 = (LinearLayout.LayoutParams) holder3.tv_time.getLayoutParams();
                wp3.width = width3;
                holder3.tv_time.setLayoutParams(wp3);

                // The English text is made visible first; the showType switch below may hide it
                // again for mode 1.
                holder3.tv_en_text.setVisibility(View.VISIBLE);
                holder3.ll_pingfen_item.setVisibility(View.VISIBLE); // 显示评分
                //给评分底部加载数据
                holder3.tv_score.setText(zimuDataInfo.getScore() + "分");
                // Fluency, accuracy and completion are shown exactly as the cue holds them, with a
                // percent sign appended and no range check.
                holder3.tv_score_ll.setText(zimuDataInfo.getFluency() + "%");
                holder3.tv_score_jz.setText(zimuDataInfo.getAccuracy() + "%");
                holder3.tv_score_wz.setText(zimuDataInfo.getCompletion() + "%");

                String startTime = zimuDataInfo.getStart_time();
                String endTime = zimuDataInfo.getEnd_time();
                int startSeconds = TimePercentage.parseTime(startTime);
                int endSeconds = TimePercentage.parseTime(endTime);

                // Same duration as in TYPE_TWO rows, at normal speed, before any speed toggle
                // rewrites the label.
                int derseTime = endSeconds - startSeconds;
                holder3.tv_time_progress.setText(derseTime + "s");
                holder3.ll_bottom_view.setVisibility(View.VISIBLE);


                switch (showType) {
                    case 0:
                        holder3.tv_cn_text.setVisibility(View.VISIBLE);
                        holder3.tv_en_text.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        holder3.tv_cn_text.setVisibility(View.VISIBLE);
                        holder3.tv_en_text.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder3.tv_cn_text.setVisibility(View.GONE);
                        holder3.tv_en_text.setVisibility(View.VISIBLE);
                        break;
                }


                break;
        }
    }

    /**
     * Moves the highlight by changing the item types that getItemViewType reads. A cue with a
     * non-empty radio URL stays TYPE_THREE whatever type is stored, so for such rows only the text
     * colour changes.
     */
    public void setSelectedPosition(int position) {
        // Skips the reset when nothing was selected yet (-1) or when the old index is past the end
        // of a shorter list.
        if (selectedPosition >= 0 && selectedPosition < zimuDataInfoArrayList.size()) {
            zimuDataInfoArrayList.get(selectedPosition).setItemType(TYPE_ONE);
        }
        this.selectedPosition = position;
        // The list must already be set and position must be in range. The full refresh rebinds
        // every row, so the old selected row goes back to the grey TYPE_ONE layout and this row
        // switches to the TYPE_TWO layout.
        zimuDataInfoArrayList.get(position).setItemType(TYPE_TWO);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        VideoYuanwenApi.EnVttUrlJson zimuDataInfo = zimuDataInfoArrayList.get(position);
        int type = TYPE_ONE;
        // Any non-empty radio URL selects the scored layout. Otherwise the stored item type
        // decides, so setItemType must hold one of the three TYPE values.
        if (zimuDataInfo.getRadioUrl().isEmpty()) {
            type = zimuDataInfo.getItemType();
        } else {
            // 评分
            type = TYPE_THREE;

        }
        return type;
    }

    @Override
    public int getItemCount() {
        // Only the English list is counted, so the Chinese list may be longer but never shorter.
        return zimuDataInfoArrayList.size();
    }

    public void addData(ArrayList<VideoYuanwenApi.EnVttUrlJson> listData, ArrayList<VideoYuanwenApi.ZhVttUrlJson> zhListData) {
        // The old size is the first new index: with 10 rows and 5 added, rows 10 to 14 are
        // announced as inserted. The count comes from the English argument, so both arguments
        // should be the same length.
        int position = zimuDataInfoArrayList.size();
        zimuDataInfoArrayList.addAll(listData);
        zhVttUrlJson_adapter.addAll(zhListData);
        notifyItemRangeInserted(position, listData.size()); // 通过新的数据的数量来通知新增
    }


    public void updateList(List<VideoYuanwenApi.EnVttUrlJson> zimuDataInfoArrayList, List<VideoYuanwenApi.ZhVttUrlJson> zhVttUrlData) {
        // Keeps the caller's list objects, so later addData and clear calls act on those same
        // lists. Must run before the RecyclerView asks for the count, because both fields start
        // null.
        this.zimuDataInfoArrayList = zimuDataInfoArrayList;
        this.zhVttUrlJson_adapter = zhVttUrlData;
        notifyDataSetChanged();
    }

    /**
     * Row tap callback. It receives the whole English list and the position that was bound when
     * the listener was set.
     */
    public interface OnItemClickListener {
        void onItemClick(List<VideoYuanwenApi.EnVttUrlJson> dataInfos, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void clear() {
        // Empties the English list in place. The item count follows it, while the Chinese list
        // keeps its entries.
        zimuDataInfoArrayList.clear();
    }

    public void setVisiable(int s) {
        // Stores the language mode read by every bind, and then rebinds all rows so the new mode
        // shows at once.
        this.showType = s;
        notifyDataSetChanged();
    }

    public void stopSelectAnimation(int position) {
    }

    // 定义接口
    public interface OnItemChildClickListener {
        /**
         * The view argument tells which button was tapped. The progress bar, animation and image
         * belong to the tapped row, so the receiver can show playback feedback in place.
         * video_speed is the shared value after any speed change.
         */
        void onItemChildClick(View view, int position, ProgressBar progressBar, Float video_speed, AnimationDrawable animationDrawable, ImageView imageView);
    }

    // 定义 ViewHolder
    public class ViewHolderTwo extends RecyclerView.ViewHolder {

        /**
         * Shadows RecyclerView.ViewHolder.itemView with the same inflated view.
         */
        public View itemView;
        public LinearLayout ll_tingshifan, ll_my_gendu, ll_click_gendu, ll_itme_bg;
        public TextView tv_time, tv_cn_text, tv_en_text, tv_click_gendu, tv_tingshifan, tv_mygendu, tv_time_progress, stv_item_beisu;

        public ImageView imageView_t;
        public ProgressBar progressBar;
        public LinearLayout rl_video_bottom;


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
            ll_tingshifan = itemView.findViewById(R.id.ll_tingshifan);
            ll_click_gendu = itemView.findViewById(R.id.ll_click_gendu);
            ll_my_gendu = itemView.findViewById(R.id.ll_my_gendu);
            //progress条置零
            progressBar.setProgress(0);
            //设置最大为100
            progressBar.setMax(100);
        }

        // 绑定数据
        public void bind(VideoYuanwenApi.EnVttUrlJson zimuDataInfo, int position) {

            // Reset again on each bind because a recycled holder can keep progress from the row it
            // showed before.
            progressBar.setProgress(0);
            //设置最大为100
            progressBar.setMax(100);
            // The image's drawable must be an AnimationDrawable or this cast throws. The same
            // object is handed to every callback from this row.
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView_t.getDrawable();
            // 设置子项点击事件
            ll_click_gendu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // All three buttons share one callback; the receiver tells them apart by the
                    // view passed.
                    if (SuperVideoGenduAdapter.this.listener != null) {
                        listener.onItemChildClick(view, position, progressBar, video_speed, animationDrawable, imageView_t);
                    }
                }
            });
            ll_tingshifan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SuperVideoGenduAdapter.this.listener != null) {
                        listener.onItemChildClick(view, position, progressBar, video_speed, animationDrawable, imageView_t);
                    }
                }
            });
            ll_my_gendu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SuperVideoGenduAdapter.this.listener != null) {
                        listener.onItemChildClick(view, position, progressBar, video_speed, animationDrawable, imageView_t);
                    }

                }
            });

            // 倍速循环切换：1.0 -> 1.5 -> 2.0 -> 0.5 -> 0.75 -> 1.0
            stv_item_beisu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Duration is worked out again from the cue on every tap rather than read back
                    // from the label.
                    String startTime = zimuDataInfo.getStart_time();
                    String endTime = zimuDataInfo.getEnd_time();
                    int startSeconds = TimePercentage.parseTime(startTime);
                    int endSeconds = TimePercentage.parseTime(endTime);
                    int derseTime = endSeconds - startSeconds;
                    // Steps to the next speed and shows the duration divided by the new speed,
                    // truncated to an int; a 7 s cue shows 4s, 3s, 14s, 9s and then 7s. A speed
                    // outside the cycle matches no branch, so the label stays as it is and the
                    // listener gets the unchanged speed.
                    if (video_speed == 1.0f) {
                        video_speed = 1.5f;
                        stv_item_beisu.setText("1.5x");
                        //除以1.5
                        int tiemt = (int) (derseTime / 1.5);
                        tv_time_progress.setText(tiemt + "s");

                    } else if (video_speed == 1.5f) {
                        video_speed = 2.0f;
                        stv_item_beisu.setText("2.0x");
                        //除以2.0

                        int tiemt = derseTime / 2;
                        tv_time_progress.setText(tiemt + "s");

                    } else if (video_speed == 2.0f) {
                        video_speed = 0.5f;
                        stv_item_beisu.setText("0.5x");

                        int tiemt = derseTime * 2;
                        tv_time_progress.setText(tiemt + "s");
                    } else if (video_speed == 0.5f) {
                        video_speed = 0.75f;
                        stv_item_beisu.setText("0.75x");
                        int tiemt = (int) (derseTime / 0.75);
                        tv_time_progress.setText(tiemt + "s");
                    } else if (video_speed == 0.75f) {
                        video_speed = 1.0f;
                        stv_item_beisu.setText("1.0x");
                        int tiemt = (int) (derseTime / 1.0);
                        tv_time_progress.setText(tiemt + "s");
                    }
                    // Called after the speed change, so the listener receives the new speed.
                    if (SuperVideoGenduAdapter.this.listener != null) {
                        listener.onItemChildClick(view, position, progressBar, video_speed, animationDrawable, imageView_t);
                    }

                }
            });

        }
    }

    /**
     * Holder for scored rows. It adds score labels, a score panel, a bottom view and a second
     * image to the controls ViewHolderTwo has.
     */
    public class ViewHolderThree extends RecyclerView.ViewHolder {
        public LinearLayout ll_tingshifan, ll_my_gendu, ll_click_gendu, ll_itme_bg, ll_bottom_view, ll_pingfen_item;
        public TextView tv_time, tv_cn_text, tv_en_text, tv_click_gendu, tv_tingshifan, tv_mygendu, tv_time_progress, stv_item_beisu, tv_score, tv_score_ll, tv_score_jz, tv_score_wz;
        public RecyclerView innerRecyclerView;
        public ProgressBar progressBar;
        public View itemView;
        public ImageView imageView_w;
        public ImageView imageView_my;


        public ViewHolderThree(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_cn_text = itemView.findViewById(R.id.tv_cn_text);
            tv_en_text = itemView.findViewById(R.id.tv_en_text);
            ll_itme_bg = itemView.findViewById(R.id.ll_itme_bg);
            innerRecyclerView = itemView.findViewById(R.id.recyclerView_zimu_pingfen);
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
            // The field imageView_w holds the view with id imageView_t, the same id ViewHolderTwo
            // uses for its animated image.
            imageView_w = itemView.findViewById(R.id.imageView_t);
            imageView_my = itemView.findViewById(R.id.imageView_my);
            progressBar = itemView.findViewById(R.id.progressBar);
            //progress条置零
            progressBar.setProgress(0);
            //设置最大为100
            progressBar.setMax(100);
        }


        // 绑定数据
        public void bind(VideoYuanwenApi.EnVttUrlJson zimuDataInfo, int position) {

            progressBar.setProgress(0);
            //设置最大为100
            progressBar.setMax(100);

            // The animation comes from imageView_w, but the callbacks below pass imageView_my as
            // the image, so here the receiver gets two different views.
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView_w.getDrawable();
            // 设置子项点击事件
            ll_click_gendu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (SuperVideoGenduAdapter.this.listener != null) {
                        // Same shared callback as in ViewHolderTwo; only the image argument
                        // differs.
                        listener.onItemChildClick(view, position, progressBar, video_speed, animationDrawable, imageView_my);
                    }
                }
            });
            ll_tingshifan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SuperVideoGenduAdapter.this.listener != null) {
                        listener.onItemChildClick(view, position, progressBar, video_speed, animationDrawable, imageView_my);
                    }

                }
            });
            ll_my_gendu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SuperVideoGenduAdapter.this.listener != null) {
                        listener.onItemChildClick(view, position, progressBar, video_speed, animationDrawable, imageView_my);
                    }
                }
            });


            // 倍速循环切换：1.0 -> 1.5 -> 2.0 -> 0.5 -> 0.75 -> 1.0
            stv_item_beisu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same speed cycle and truncated duration as ViewHolderTwo, read from and
                    // written to the shared video_speed.
                    String startTime = zimuDataInfo.getStart_time();
                    String endTime = zimuDataInfo.getEnd_time();
                    int startSeconds = TimePercentage.parseTime(startTime);
                    int endSeconds = TimePercentage.parseTime(endTime);
                    int derseTime = endSeconds - startSeconds;
                    if (video_speed == 1.0f) {
                        video_speed = 1.5f;
                        stv_item_beisu.setText("1.5x");
                        //除以1.5
                        int tiemt = (int) (derseTime / 1.5);
                        tv_time_progress.setText(tiemt + "s");

                    } else if (video_speed == 1.5f) {
                        video_speed = 2.0f;
                        stv_item_beisu.setText("2.0x");
                        //除以2.0

                        int tiemt = derseTime / 2;
                        tv_time_progress.setText(tiemt + "s");

                    } else if (video_speed == 2.0f) {
                        video_speed = 0.5f;
                        stv_item_beisu.setText("0.5x");

                        int tiemt = derseTime * 2;
                        tv_time_progress.setText(tiemt + "s");
                    } else if (video_speed == 0.5f) {
                        video_speed = 0.75f;
                        stv_item_beisu.setText("0.75x");
                        int tiemt = (int) (derseTime / 0.75);
                        tv_time_progress.setText(tiemt + "s");
                    } else if (video_speed == 0.75f) {
                        video_speed = 1.0f;
                        stv_item_beisu.setText("1.0x");
                        int tiemt = (int) (derseTime / 1.0);
                        tv_time_progress.setText(tiemt + "s");
                    }
                    if (SuperVideoGenduAdapter.this.listener != null) {
                        // Passes the new speed with imageView_my, unlike ViewHolderTwo, which
                        // passes its animated image itself.
                        listener.onItemChildClick(view, position, progressBar, video_speed, animationDrawable, imageView_my);
                    }

                }
            });

        }
    }

    // 定义 ViewHolder
    public class ViewHolderOne extends RecyclerView.ViewHolder {

        public TextView tv_time, tv_cn_text, tv_en_text;
        public FrameLayout ll_itme_bg;

        /**
         * Plain holder with only the time, both texts and the tappable FrameLayout background; it
         * has no child buttons or speed control.
         */
        public ViewHolderOne(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_cn_text = itemView.findViewById(R.id.tv_cn_text);
            tv_en_text = itemView.findViewById(R.id.tv_en_text);
            ll_itme_bg = itemView.findViewById(R.id.ll_itme_bg);
        }
    }
}
