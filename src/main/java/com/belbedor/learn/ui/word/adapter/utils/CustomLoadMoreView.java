/*
 * Supplies the load-more footer for a BaseQuickAdapter list. getRootView inflates
 * item_custom_loading once per footer, and each state getter returns the matching child of that
 * layout by id, which the base class shows or hides as the loading state changes.
 */
package com.belbedor.learn.ui.word.adapter.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;

/**
 * The load-more footer of the word strips: loading, complete, end and failed states of item_custom_loading.
 */
public class CustomLoadMoreView extends BaseLoadMoreView {

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the footer view itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_loading, parent, false);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }
}
