/*
 * Shows category rows from UserBookCateApi.Data items. The row at mItemPosition is drawn as
 * selected, with dark text, a visible tag and a white background. Every other row gets grey text,
 * a hidden tag and a faint tinted background.
 */
package com.belbedor.learn.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.UserBookCateApi;

import java.util.List;

public class ExchangeLinearAdapter extends BaseQuickAdapter<UserBookCateApi.Data, BaseViewHolder> {


    private Context mContext;
    private List<UserBookCateApi.Data> mList;
    /**
     * Starts at 0, so the first row appears selected before any call to setCheckItem.
     */
    private int mItemPosition = 0;


    public ExchangeLinearAdapter(Context context, List<UserBookCateApi.Data> list) {
        super(R.layout.purchased_tab_linear_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserBookCateApi.Data item) {
        baseViewHolder.setText(R.id.exchange_linear_item_title, item.getVideo_cat_name());
        baseViewHolder.setTextColor(R.id.exchange_linear_item_title, Color.parseColor((mItemPosition == baseViewHolder.getLayoutPosition() ? "#333333" : "#67676C")));
        // setGone hides the tag whenever this row is not the selected one.
        baseViewHolder.setGone(R.id.exchange_linear_item_tag, mItemPosition != baseViewHolder.getLayoutPosition());
        baseViewHolder.setBackgroundColor(R.id.exchange_linear_item_view, Color.parseColor((mItemPosition == baseViewHolder.getLayoutPosition()) ? "#FFFFFF" : "#0A0cb8b8"));
    }

    /**
     * Only stores the index. Rows show the new selection once the caller notifies the adapter that
     * its data changed.
     */
    public void setCheckItem(int position) {
        mItemPosition = position;
    }
}
