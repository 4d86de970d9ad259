/*
 * Shows each search-history string as the text of one row. The list given to the constructor is
 * passed straight to the base adapter.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;

import java.util.List;

public class WordSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public WordSearchHistoryAdapter(Context mContext, List<String> mList) {
        super(R.layout.search_history_item, mList);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String entity) {
        baseViewHolder.setText(R.id.tv_content, entity);
    }
}
