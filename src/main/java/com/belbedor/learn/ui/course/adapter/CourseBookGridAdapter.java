/*
 * Binds each book entry into one grid cell of a list-backed quick adapter. The cover image loads
 * through Glide from the URL that StringUtil.getHttpImage builds. The cell shows the title, play
 * count, word count and description, and the card is sized to 1.4 times the screen width passed to
 * the constructor. A TipsView then receives a label list that always starts with the chapter count
 * and is followed by each non-empty suitable tag.
 */
package com.belbedor.learn.ui.course.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.api.BookListApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.widget.TipsView;

import java.util.ArrayList;
import java.util.List;

public class CourseBookGridAdapter extends BaseQuickAdapter<BookListApi.Entity, BaseViewHolder> {

    private final Context mContext;
    private final List<BookListApi.Entity> mList;
    private final int mScreenWidth;

    /** 构造函数 */
    public CourseBookGridAdapter(Context context, List<BookListApi.Entity> list, int screenWidth) {
        super(R.layout.purchased_book_grid_item, list);
        mContext = context;
        mList = list;
        mScreenWidth = screenWidth;
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, BookListApi.Entity entity) {
        CardView mItemCard = holder.getView(R.id.recommend_item_image_view);
        TipsView mTipsView = holder.getView(R.id.recommend_item_tips);
        AppCompatImageView mItemImg = holder.getView(R.id.recommend_item_image);

        // The Glide request is tied to the context given at construction, so image loading follows
        // that context's lifecycle rather than the view holder's.
        GlideApp.with(mContext).load(StringUtil.getHttpImage(entity.getBanner_image())).into(mItemImg);
        holder.setText(R.id.recommend_item_title, entity.getBook_name());
        // The play count gets a fixed prefix and the suffix 播放, so a play_num of 250 becomes the
        // prefix followed by 250播放.
        holder.setText(R.id.recommend_item_play_count, "\uD83D\uDD25" + entity.getPlay_num() + "播放");
        holder.setText(R.id.recommend_item_ch_count, "词汇量：" + entity.getWord_stock());
        // A word stock of zero or below hides the row entirely, so a book with 0 words shows no
        // 词汇量 text rather than 词汇量：0.
        holder.setGone(R.id.recommend_item_ch_count, entity.getWord_stock() <= 0);
        holder.setText(R.id.recommend_item_content, entity.getContent());
        //宽高比
        mItemCard.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, (int) (mScreenWidth * 1.4)));

        // A fresh list is built on every bind because view holders are recycled and must not keep
        // labels from a previous book.
        List<String> labels = new ArrayList<>();
        // The chapter count label is always first; for example, 12 chapters gives 共12篇 before any
        // suitable tags.
        labels.add(0, "共" + entity.getBook_chapter_num() + "篇");

        // A null or empty suitable_arr leaves only the chapter label, and null or empty strings
        // inside it are skipped one by one.
        if (StringUtil.isListNotEmpty(entity.getSuitable_arr())) {
            for (int i = 0; i < entity.getSuitable_arr().size(); i++) {
                if (!StringUtil.isNullOrEmpty(entity.getSuitable_arr().get(i)))labels.add(entity.getSuitable_arr().get(i));
            }
        }
        // The full label list replaces whatever the recycled TipsView showed before.
        mTipsView.setTips(labels);
    }

}
