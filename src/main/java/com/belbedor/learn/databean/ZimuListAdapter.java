/*
 * Shows video subtitles as a scrolling list, pairing each English cue with the Chinese cue at the
 * same index in a second list. A row whose English id is -1 is a banner that loads the cue text as
 * an image through Glide. Any other row splits the English text into words for a nested
 * flex-wrapped list, and shows the time range and the Chinese line beneath. Display settings and
 * the selected position live in fields, and every bind reads them. Most setters call
 * notifyDataSetChanged, so a change redraws all rows. Taps on a row, on its word list or on a word
 * go to the item listener, while resolve clicks and word selections go to their own listeners.
 */
package com.belbedor.learn.databean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.VideoYuanwenApi.EnVttUrlJson;
import com.belbedor.learn.http.api.VideoYuanwenApi.ZhVttUrlJson;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.ui.adapter.VideoCaptionsAdapter;
import com.belbedor.learn.utils.MMKVUtils;

import java.util.ArrayList;
import java.util.List;

public class ZimuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private List<EnVttUrlJson> enVttList = new ArrayList<>();
    private List<ZhVttUrlJson> zhVttList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the highlighted row, or -1 when no row is selected.
     */
    private int selectedPosition = -1; // 当前选中的位置
    /**
     * Controls which lines show: 0 shows both, 1 only the Chinese line, 2 only the English words,
     * and 3 hides both while keeping their space.
     */
    private int showType = 0;
    /**
     * Size level 0 to 3, passed to the word adapter and used to choose the Chinese text dimension;
     * the default 1 gives sp_18.
     */
    private int textSize = 1;
    private String mTextColor, mTextZHColor;
    private String mTextFonts;
    /**
     * When this is 1, the "[解析]" entry is never added to the selected row.
     */
    private int mJumpType;
    /**
     * Used as the end time for any cue whose own end time is empty or "00:00:000".
     */
    private String videoEndTime;
    private WordSelectedListener wordSelectedListener;
    private ResolveClickListener resolveClickListener;

    public ZimuListAdapter(Context context) {
        mContext = context;
        enVttList = new ArrayList<>();
        zhVttList = new ArrayList<>();
    }

    public ZimuListAdapter(Context context, int jumpType) {
        mContext = context;
        this.mJumpType = jumpType;
        enVttList = new ArrayList<>();
        zhVttList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // View type 0 comes from getItemViewType for banner rows.
        if (viewType == 0) {
            return new TopBannerHolder(inflater.inflate(R.layout.item_zimu_top_banner, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_zimu_video, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Only the English list decides the row type, so a banner's id of -1 must sit in
        // enVttList.
        if (enVttList.get(position).getId() == -1) return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // getItemCount counts only the English list, so these guards leave a row unbound when
        // either list is shorter than the position.
        if (position >= enVttList.size()) return;
        if (position >= zhVttList.size()) return;
        EnVttUrlJson enDataInfo = enVttList.get(position);
        ZhVttUrlJson zhDataInfo = zhVttList.get(position);
        if (holder instanceof TopBannerHolder) {
            AppCompatImageView itemView = (AppCompatImageView) ((TopBannerHolder) holder).itemView;
            // For a banner the English text is the image source handed to Glide.
            GlideApp.with(mContext).load(enDataInfo.getText()).into(itemView);
        }
        if (holder instanceof ViewHolder) {
            ViewHolder zimuHolder = (ViewHolder) holder;
            // This writes videoEndTime into the bean itself, so the filled-in end time stays after
            // the row is recycled.
            if (StringUtil.isNullOrEmpty(enDataInfo.getEnd_time()) || "00:00:000".equals(enDataInfo.getEnd_time())) {
                enDataInfo.setEnd_time(videoEndTime);
            }
            zimuHolder.tv_time.setText(enDataInfo.getStart_time() + " -- " + enDataInfo.getEnd_time());
            // The time line follows the stored "isTimeShow" flag, which is read again on every
            // bind.
            zimuHolder.tv_time.setVisibility(MMKVUtils.INSTANCE.getBoolean("isTimeShow") ? View.VISIBLE : View.GONE);
            List<EnWordBean> wlist = new ArrayList<>();
            FlexboxLayoutManager flexLayoutManager = new FlexboxLayoutManager(mContext);
            zimuHolder.mRecyclerView.setLayoutManager(flexLayoutManager);
            // The text is split on each single whitespace character, so "Hello  world" with two
            // spaces gives "Hello", "" and "world". Empty or null text becomes one word entry
            // holding that value.
            if (!StringUtil.isNullOrEmpty(enDataInfo.getText()))
                for (String text : enDataInfo.getText().split("\\s")) {
                    wlist.add(new EnWordBean(text, -1));
                }
            else wlist.add(new EnWordBean(enDataInfo.getText(), -1));

            VideoCaptionsAdapter adapter = new VideoCaptionsAdapter(mContext, wlist);
            adapter.setWordFonts(mTextFonts);
            adapter.setWordColor(mTextColor);
            adapter.setWordSize(textSize);
            // The "[解析]" entry is added only to the selected row, only when the jump type is not 1
            // and the stored "isAnalysisShow" flag is false.
            if (mJumpType != 1&&!MMKVUtils.INSTANCE.getBoolean("isAnalysisShow")) {
                if (position == selectedPosition)
                    wlist.add(new EnWordBean("[解析]", -1));
            }
            // Tells the word adapter whether this row is the selected one.
            adapter.setCheckItem(position == selectedPosition);
            zimuHolder.mRecyclerView.setAdapter(adapter);
            if (position == selectedPosition) {
                // The selected row uses mTextZHColor when it is set and "#0056FF" otherwise;
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                zimuHolder.tv_cn_text.setTextColor(Color.parseColor(!StringUtil.isNullOrEmpty(mTextZHColor) ? mTextZHColor : "#0056FF"));
                zimuHolder.ll_root_view.setBackgroundColor(mContext.getResources().getColor(R.color.color_005cff10));
            } else {
                zimuHolder.tv_cn_text.setTextColor(mContext.getResources().getColor(R.color.gray));
                zimuHolder.ll_root_view.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            }
            zimuHolder.mRecyclerView.setAdapter(adapter);
            zimuHolder.tv_cn_text.setText(zhDataInfo.getText());
            // The listener captures this bind's cue pair and position. A resolve click passes both
            // cues to resolveClickListener, and any other word-list click is reported as a row
            // click.
            adapter.setOnItemClickListener(new VideoCaptionsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(boolean isResolveClick) {
                    if (isResolveClick) {
                        if (resolveClickListener != null) {
                            resolveClickListener.onClick(enDataInfo, zhDataInfo);
                        }
                    } else if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(enDataInfo, position);
                    }
                }

                @Override
                public void onItemTwoClick(String content) {
                    if (wordSelectedListener != null) {
                        // Strips ASCII and full-width . , ! ? before reporting the word, so
                        // "world," becomes "world".
                        wordSelectedListener.onWordSelected(content.replaceAll("[.,!?，。！？]", ""));
                    }
                }
            });
            zimuHolder.ll_root_view.setOnClickListener(view -> {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(enDataInfo, position);
            });
            // A showType outside 0 to 3 sets no visibility, so a recycled row keeps the values
            // from its last bind.
            switch (showType) {
                case 0:
                    zimuHolder.tv_cn_text.setVisibility(View.VISIBLE);
                    zimuHolder.mRecyclerView.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    zimuHolder.tv_cn_text.setVisibility(View.VISIBLE);
                    zimuHolder.mRecyclerView.setVisibility(View.GONE);
                    break;
                case 2:
                    zimuHolder.tv_cn_text.setVisibility(View.GONE);
                    zimuHolder.mRecyclerView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    zimuHolder.tv_cn_text.setVisibility(View.INVISIBLE);
                    zimuHolder.mRecyclerView.setVisibility(View.INVISIBLE);
                    break;
            }
            // A textSize outside 0 to 3 sets no Chinese text size, so a recycled row keeps its
            // previous size.
            switch (textSize) {
                case 0:
                    zimuHolder.tv_cn_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext
                            .getResources().getDimensionPixelSize(R.dimen.sp_16));
                    break;
                case 1:
                    zimuHolder.tv_cn_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext
                            .getResources().getDimensionPixelSize(R.dimen.sp_18));
                    break;
                case 2:
                    zimuHolder.tv_cn_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext
                            .getResources().getDimensionPixelSize(R.dimen.sp_20));
                    zimuHolder.tv_cn_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext
                            .getResources().getDimensionPixelSize(R.dimen.sp_22));
                    break;
                case 3:
                    zimuHolder.tv_cn_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext
                            .getResources().getDimensionPixelSize(R.dimen.sp_22));
                    break;
            }
            // Makes a single tap on the nested word list count as a tap on the whole row. Every
            // callback returns false, so the nested list still gets its own touch handling.
            GestureDetector gestureDetector = new GestureDetector(zimuHolder.mRecyclerView.getContext(), new GestureDetector.OnGestureListener() {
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
                        mOnItemClickListener.onItemClick(enDataInfo, position);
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

// 设置 RecyclerView 的触摸事件监听器
            zimuHolder.mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (view instanceof RecyclerView) {
                        // 将触摸事件传递给 GestureDetector 进行处理
                        return gestureDetector.onTouchEvent(event);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * The new value is stored before notifying, so both rebinds see it. Only the old and new rows
     * are rebound, not the whole list.
     */
    public void setSelectedPosition(int newPosition) {
        int lastPosition = selectedPosition;
        selectedPosition = newPosition;
        // 通知 RecyclerView 重新绑定数据，更新选中状态
        notifyItemChanged(lastPosition);
        notifyItemChanged(newPosition);
    }

    /**
     * Does a linear search by id, returns the first index whose English cue has the same id, or -1
     * when none does. The stored selection is not changed.
     */
    public int getSelectedPosition(EnVttUrlJson enDataInfo) {
        for (int i = 0; i < enVttList.size(); i++) {
            if (enDataInfo.getId() == enVttList.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return enVttList.size();
    }

    public void setVideoEndTime(String endTime) {
        this.videoEndTime = endTime;
    }

    /**
     * Both lists are appended, but the insert range counts only the English additions, starting at
     * the old English size.
     */
    public void addData(ArrayList<EnVttUrlJson> addList, ArrayList<ZhVttUrlJson> zhAddList) {
        int position = enVttList.size();
        enVttList.addAll(addList);
        zhVttList.addAll(zhAddList);
        notifyItemRangeInserted(position, addList.size());
    }

    /**
     * Keeps the caller's list objects instead of copying them, so later changes made through this
     * adapter, such as clear or the end-time fill, also change the caller's lists.
     */
    public void updateList(List<EnVttUrlJson> enList, List<ZhVttUrlJson> zhList) {
        enVttList = enList;
        zhVttList = zhList;
        notifyDataSetChanged();
    }

    // 定义接口
    public interface OnItemClickListener {
        void onItemClick(EnVttUrlJson enData, int position);
    }

    // 添加点击事件监听器的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Empties both lists in place and makes no notify call, so the list view changes only after a
     * later notify.
     */
    public void clear() {
        enVttList.clear();
        zhVttList.clear();
    }

    /**
     * Stores the showType value described on that field and redraws every row.
     */
    public void setVisiable(int visi) {
        this.showType = visi;
        notifyDataSetChanged();
    }

    /**
     * Stores the size level (0 to 3) and redraws every row.
     */
    public void setWordSize(int wordSize) {
        this.textSize = wordSize;
        notifyDataSetChanged();
    }

    public void setWordColor(String textColor) {
        this.mTextColor = textColor;
        notifyDataSetChanged();
    }


    public void setWordZHColor(String textColor) {
        this.mTextZHColor = textColor;
        notifyDataSetChanged();
    }

    public void setWordFonts(String textFonts) {
        this.mTextFonts = textFonts;
        notifyDataSetChanged();
    }

    public void setWordSelectedListener(WordSelectedListener listener) {
        this.wordSelectedListener = listener;
    }

    public void setResolveClickListener(ResolveClickListener listener) {
        this.resolveClickListener = listener;
    }

    public interface WordSelectedListener {
        void onWordSelected(String content);
    }

    public interface ResolveClickListener {
        void onClick(EnVttUrlJson enVttUrlJson, ZhVttUrlJson zhVttUrlJson);
    }

    /**
     * Caches the child views of a subtitle row, found once when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerView;
        private TextView tv_time, tv_cn_text;
        public LinearLayout ll_root_view;

        public ViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.rv_en_text);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_cn_text = itemView.findViewById(R.id.tv_cn_text);
            ll_root_view = itemView.findViewById(R.id.ll_root_view);
        }
    }

    /**
     * onBindViewHolder casts itemView to AppCompatImageView, so the banner layout's root must be
     * that view.
     */
    public static class TopBannerHolder extends RecyclerView.ViewHolder {

        public TopBannerHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns the current selected index, or -1 when nothing is selected.
     */
    public int getSelectPosition() {
        return selectedPosition;
    }

}
