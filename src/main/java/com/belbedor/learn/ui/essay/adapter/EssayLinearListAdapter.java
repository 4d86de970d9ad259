/*
 * Binds each book entity into a fixed recommend_linear_item row: a Glide-loaded cover from the
 * banner URL, plus the title, play count, word stock, description and chapter count. It has no
 * mode switching, and every field is set again on each bind.
 */
package com.belbedor.learn.ui.essay.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.UserBookListApi;
import com.belbedor.learn.http.glide.GlideApp;

import java.util.List;

public class EssayLinearListAdapter extends BaseQuickAdapter<UserBookListApi.Entity, BaseViewHolder> {

    private Context mContext;
    private List<UserBookListApi.Entity> mList;

    public EssayLinearListAdapter(Context context, List<UserBookListApi.Entity> list) {
        super(R.layout.recommend_linear_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBookListApi.Entity item) {
        //小图模式
        AppCompatImageView recommendItemImage = holder.getView(R.id.recommend_item_image);
        // Each bind starts a new load into the recycled image view, which replaces what the
        // previous item showed.
        GlideApp.with(mContext).load(item.getBanner_image()).into(recommendItemImage);

        // The play count is written to two views; 5 plays gives the prefix character followed by
        // 5播放.
        holder.setText(R.id.recommend_item_title, item.getBook_name())
                .setText(R.id.recommend_item_play_count, "\uD83D\uDD25" + item.getPlay_num() + "播放")
                .setText(R.id.recommend_item_play_count_num, "\uD83D\uDD25" + item.getPlay_num() + "播放")
                .setText(R.id.recommend_item_ch_count, "词汇量："+item.getWord_stock())
                .setText(R.id.recommend_item_content, item.getContent())
                .setText(R.id.recommend_item_chapter_count, "共" + item.getBook_chapter_num() + "篇");

    }
}
