/*
 * Binds each purchased book entry to a list row. Glide loads the banner into the thumbnail, and
 * the title, play count, vocabulary, description and chapter total are written as text from the
 * same entry fields. Unlike the grid adapter, it puts the chapter total in a plain text view
 * rather than a tag list and changes no view sizes.
 */
package com.belbedor.learn.ui.purchased.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.api.UserBookListApi;
import com.belbedor.learn.http.glide.GlideApp;

import java.util.List;

public class PurchasedBookListAdapter extends BaseQuickAdapter<UserBookListApi.Entity, BaseViewHolder> {

    private Context mContext;
    private List<UserBookListApi.Entity> mList;

    public PurchasedBookListAdapter(Context context, List<UserBookListApi.Entity> list) {
        super(R.layout.purchased_book_list_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBookListApi.Entity item) {
        AppCompatImageView img = helper.getView(R.id.recommend_linear_item_image);
        GlideApp.with(mContext)
                .load(StringUtil.getHttpImage(item.getBanner_image()))
                .into(img);
        helper.setText(R.id.recommend_linear_item_title, item.getBook_name());
        // The play count goes to two views with identical text; neither is hidden here, so which
        // one appears is left to the layout.
        helper.setText(R.id.recommend_linear_item_play_count, "🔥" + item.getPlay_num() + "播放");
        helper.setText(R.id.recommend_linear_item_play_count_num, "🔥" + item.getPlay_num() + "播放");
        helper.setText(R.id.recommend_linear_item_ch_count, "词汇量：" + item.getWord_stock());

        ///词汇量等于0时，不显示
        helper.setGone(R.id.recommend_linear_item_ch_count, item.getWord_stock() <= 0);
        helper.setText(R.id.recommend_linear_item_content, item.getContent());
        // The chapter total shows as "共N篇" even when N is 0; unlike the vocabulary count, it is
        // never hidden.
        helper.setText(R.id.recommend_linear_item_chapter_count, "共" + item.getBook_chapter_num() + "篇");
    }

}
