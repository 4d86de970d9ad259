/*
 * Binds one book card inside a category grid. The constructor works out a card width from the
 * screen width, the grid gaps and the side padding. Each bind sets the cover height to 1.4 times
 * that width, loads the cover image and fills in the title, play count, word count, description
 * and a row of tips.
 */
package com.belbedor.learn.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.api.BookListApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.widget.TipsView;

import java.util.ArrayList;
import java.util.List;

public class RecommendCateItemAdapter extends BaseQuickAdapter<BookListApi.Entity, BaseViewHolder> {
    private Context mContext;
    private List<BookListApi.Entity> mList;
    private float mScreenWidth;
    private float mDimension;
    private int mItemPosition;

    public RecommendCateItemAdapter(@NonNull Context context, @Nullable List<BookListApi.Entity> list, boolean appPortrait, int rvPadding) {
        super(R.layout.recommend_item, list);
        this.mContext = context;
        this.mList = list;
        // Horizontal space that is not card width. Portrait has 4 columns, so it counts 5 `dp_9`
        // gaps plus padding on both sides. The 2-column layout counts 3 gaps and no padding.
        this.mDimension = appPortrait ? (2 * rvPadding + 5 * context.getResources().getDimension(R.dimen.dp_9)) : (3 * context.getResources().getDimension(R.dimen.dp_9));
        // Despite its name, this holds the width of one card. For example, with a 1080 px screen,
        // 40 px padding and 9 px gaps in portrait, (1080 − 125) / 4 = 238.75.
        this.mScreenWidth = (ScreenUtil.getScreenWidth(context) - mDimension) / (appPortrait ? 4f : 2f);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, com.belbedor.learn.http.api.BookListApi.Entity mDataBean) {
        TipsView tipsView = holder.getView(R.id.recommend_item_tips);
        CardView recommend_item_image_view = holder.getView(R.id.recommend_item_image_view);
        AppCompatImageView icon = holder.getView(R.id.recommend_item_image);
        GlideApp.with(mContext).load(StringUtil.getHttpImage(mDataBean.getBanner_image())).into(icon);
        // The cover keeps a fixed 1.4 height-to-width ratio. With the 238.75 px width from the
        // example above, it is 334 px tall.
        recommend_item_image_view.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, (int) (mScreenWidth * 1.4)));
        holder.setText(R.id.recommend_item_title, mDataBean.getBook_name());
        holder.setText(R.id.recommend_item_play_count, "🔥"+mDataBean.getPlay_num()+"播放");
        // The word-count label is filled only when the stock is positive; otherwise the field is
        // set to an empty string.
        holder.setText(R.id.recommend_item_ch_count, (mDataBean.getWord_stock() > 0)? "词汇量："+mDataBean.getWord_stock() : "");
        holder.setText(R.id.recommend_item_content, mDataBean.getContent());

        //Tips
        List<String> tips = new ArrayList<>();
        // The chapter-count tip always comes first. It is followed by each non-empty entry of the
        // suitability list, in list order.
        tips.add(0,"共"+mDataBean.getBook_chapter_num()+"篇");
        for (int i = 0; i < mDataBean.getSuitable_arr().size(); i++) {
            if(!StringUtil.isNullOrEmpty(mDataBean.getSuitable_arr().get(i))){
                tips.add(mDataBean.getSuitable_arr().get(i));
            }
        }
        tipsView.setTips(tips);
    }


}
