/*
 * Binds each book entry into one row of a vertical list, filling the same fields as the grid
 * adapter but with row-specific view ids. The cover loads through Glide, while text fields carry
 * the play count, word count, description and chapter count. The chapter count is shown as plain
 * text here rather than as a label list.
 */
package com.belbedor.learn.ui.course.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.api.BookListApi;
import com.belbedor.learn.http.glide.GlideApp;

import java.util.List;

public class CourseBookListAdapter extends BaseQuickAdapter<BookListApi.Entity, BaseViewHolder> {

    private final Context mContext;
    private final List<BookListApi.Entity> mList;

    /** 构造函数 */
    public CourseBookListAdapter(Context context, List<BookListApi.Entity> list) {
        super(R.layout.purchased_book_list_item, list);
        mContext = context;
        mList = list;
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, BookListApi.Entity entity) {
        AppCompatImageView mItemImg = holder.getView(R.id.recommend_linear_item_image);
        // Loading is bound to the constructor context, and the URL is first normalised by
        // StringUtil.getHttpImage.
        GlideApp.with(mContext).load(StringUtil.getHttpImage(entity.getBanner_image())).into(mItemImg);
        holder.setText(R.id.recommend_linear_item_title, entity.getBook_name());
        // The same prefixed play-count text is written to two separate views; the layout decides
        // which of them is visible.
        holder.setText(R.id.recommend_linear_item_play_count, "\uD83D\uDD25" + entity.getPlay_num() + "播放");
        holder.setText(R.id.recommend_linear_item_play_count_num, "\uD83D\uDD25" + entity.getPlay_num() + "播放");
        holder.setText(R.id.recommend_linear_item_ch_count, "词汇量：" + entity.getWord_stock());
        // Books with a word stock of 0 or less hide the 词汇量 row instead of showing a zero count.
        holder.setGone(R.id.recommend_linear_item_ch_count, entity.getWord_stock() <= 0);
        holder.setText(R.id.recommend_linear_item_content, entity.getContent());
        // The chapter count is written directly, for example 8 chapters becomes 共8篇.
        holder.setText(R.id.recommend_linear_item_chapter_count, "共" + entity.getBook_chapter_num() + "篇");
    }

}
