/*
 * Binds book entities in one of two layouts held in a single essay_list_item view: mode 0 fills
 * the grid card with a cover sized from the given width and tip chips, and mode 1 fills the linear
 * row. Each bind hides the other section, so switching modes with setListType and a full refresh
 * flips every visible row. A mode other than 0 or 1 leaves the row's views as they were.
 */
package com.belbedor.learn.ui.essay.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.api.UserBookListApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.widget.TipsView;

import java.util.ArrayList;
import java.util.List;

public class EssayGridListAdapter extends BaseQuickAdapter<UserBookListApi.Entity, BaseViewHolder> {

    private Context mContext;
    private List<UserBookListApi.Entity> mList;
    /**
     * Holds whatever width the caller passes; it is used only to size the grid cover.
     */
    private int mScreenWidth;
    private int mListType;

    public EssayGridListAdapter(Context context, List<UserBookListApi.Entity> list, int width, int type) {
        super(R.layout.essay_list_item, list);
        mContext = context;
        mList = list;
        mScreenWidth = width;
        mListType = type;
    }

    /**
     * A call with the current mode returns early; otherwise every row is rebound, because each
     * row's section visibility depends on the mode.
     */
    public void setListType(int listType) {
        if(listType == mListType ) return;
        mListType = listType;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBookListApi.Entity item) {
        if(mListType == 0) {
            //小图模式
            TipsView recommendItemTips = holder.getView(R.id.recommend_item_tips);
            AppCompatImageView recommendItemImage = holder.getView(R.id.recommend_item_image);
            CardView recommendItemImageView = holder.getView(R.id.recommend_item_image_view);
            GlideApp.with(mContext).load(item.getBanner_image()).into(recommendItemImage);

            // The cover height is 1.2 times the passed width, truncated, so a width of 300 gives
            // 360 pixels.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    (int)(mScreenWidth*1.2));
            recommendItemImageView.setLayoutParams(params);

            holder.setText(R.id.recommend_item_title, item.getBook_name())
                    .setText(R.id.recommend_item_play_count, "\uD83D\uDD25" + item.getPlay_num() + "播放")
                    .setText(R.id.recommend_item_ch_count, "词汇量："+item.getWord_stock())
                    .setText(R.id.recommend_item_content, item.getContent());

            // The chapter count chip, e.g. 共12篇, is inserted at index 0, and entries from
            // suitable_arr that pass the emptiness check come after it.
            List<String> tipsList = new ArrayList<>();
            tipsList.add(0, "共" + item.getBook_chapter_num() + "篇");
            if(!StringUtil.isListNotEmpty(item.getSuitable_arr())){
                for (int i = 0; i < item.getSuitable_arr().size(); i++) {
                    if(!StringUtil.isNullOrEmpty(item.getSuitable_arr().get(i))){
                        tipsList.add(item.getSuitable_arr().get(i));
                    }
                }
            }

            recommendItemTips.setTips(tipsList);

            // Visibility is set on every bind because a recycled holder may still show the other
            // layout's section.
            holder.setGone(R.id.essay_grid_item, false);
            holder.setGone(R.id.essay_linear_item, true);

        } else if(mListType == 1) {
            AppCompatImageView recommendItemImage = holder.getView(R.id.essay_linear_item_image);
            GlideApp.with(mContext).load(item.getBanner_image()).into(recommendItemImage);

            // The same play count text goes into two views, and the word stock label is removed
            // when the value is zero or less.
            holder.setText(R.id.essay_linear_item_title, item.getBook_name())
                    .setText(R.id.essay_linear_item_play_count, "\uD83D\uDD25" + item.getPlay_num() + "播放")
                    .setText(R.id.essay_linear_item_play_count_num, "\uD83D\uDD25" + item.getPlay_num() + "播放")
                    .setText(R.id.essay_linear_item_ch_count, "词汇量："+item.getWord_stock())
                    .setGone(R.id.essay_linear_item_ch_count, item.getWord_stock()>0 ? false : true)
                    .setText(R.id.essay_linear_item_content, item.getContent())
                    .setText(R.id.essay_linear_item_chapter_count, "共" + item.getBook_chapter_num() + "篇");
            holder.setGone(R.id.essay_linear_item, false);
            holder.setGone(R.id.essay_grid_item, true);

        }
    }
}
