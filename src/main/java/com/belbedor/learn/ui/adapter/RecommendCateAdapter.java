/*
 * Binds home-page category sections, each with a title and a nested grid of books. Every bind
 * builds a fresh `RecommendCateItemAdapter` from the section's children. The grid has four columns
 * in portrait and two otherwise. Tapping a book opens its course detail screen by id. The portrait
 * padding computed here is passed to the child adapter so that it can size its cells.
 */
package com.belbedor.learn.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.RecommendCateApi;
import com.belbedor.learn.other.GridSpaceDecoration;
import com.belbedor.learn.ui.activity.CourseDetailActivity;

import java.util.List;

public class RecommendCateAdapter extends BaseQuickAdapter<RecommendCateApi.Entity, BaseViewHolder> {
    private Context mContext;
    private List<RecommendCateApi.Entity> mList;
    private int mRVPadding;
    private boolean mAppPortrait;

    public RecommendCateAdapter(@NonNull Context context, @Nullable List<RecommendCateApi.Entity> list, boolean appPortrait) {
        super(R.layout.recommend_item_view, list);
        this.mContext = context;
        this.mList = list;
        this.mAppPortrait = appPortrait;
        // In portrait the side padding is read from the `dp_40` dimension; otherwise it is 0. The
        // child adapter subtracts it twice when it works out cell width.
        this.mRVPadding = mAppPortrait ? (int) mContext.getResources().getDimension(R.dimen.dp_40) : 0;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecommendCateApi.Entity mDataBean) {
        RecyclerView recyclerView = holder.getView(R.id.recommend_item_rv);
        holder.setText(R.id.recommend_title_tv, mDataBean.getVideo_cat_name());
        // A new child adapter is created on every bind, so a recycled row always shows the current
        // section's children.
        RecommendCateItemAdapter mAdapter = new RecommendCateItemAdapter(mContext, mDataBean.getChildren(), mAppPortrait, mRVPadding);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, mAppPortrait ? 4 : 2));
        recyclerView.setAdapter(mAdapter);
        // Item decorations stay on a recycled `RecyclerView`. Adding one only when none exists
        // keeps the `dp_9` gaps from stacking up each time a row is rebound.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new GridSpaceDecoration((int) mContext.getResources().getDimension(R.dimen.dp_9)));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The position comes from the child adapter, so it indexes this section's children
                // list and the chosen book's id is passed on.
                CourseDetailActivity.Companion.start(mContext,mDataBean.getChildren().get(position).getId());
            }
        });
    }
}
