/*
 * Renders a strip of category tabs labelled with category names and keeps a single highlighted
 * position. Convert compares each row's layout position with mItemIndex to pick the selected or
 * unselected styling. setCheckItem changes the highlight and refreshes only the rows involved.
 */
package com.belbedor.learn.ui.purchased.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.UserBookCateApi;

import java.util.List;

public class PurchasedTabAdapter extends BaseQuickAdapter<UserBookCateApi.Data, BaseViewHolder> {

    private Context mContext;
    private List<UserBookCateApi.Data> mList;
    /**
     * Highlighted position, which defaults to 0, so the first category is highlighted until
     * setCheckItem changes it.
     */
    private int mItemIndex;

    public PurchasedTabAdapter(Context context, List<UserBookCateApi.Data> list) {
        super(R.layout.purchased_tab_linear_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBookCateApi.Data item) {
        helper.setText(R.id.exchange_linear_item_title, item.getVideo_cat_name());
        // Every bind sets the tag visibility, the title colour and the background, so a reused
        // view cannot carry the look of its earlier row.
        if (helper.getLayoutPosition() == mItemIndex) {
            helper.setGone(R.id.exchange_linear_item_tag, false);
            helper.setTextColor(R.id.exchange_linear_item_title, Color.parseColor("#333333"));
            helper.setBackgroundColor(R.id.exchange_linear_item_view, Color.parseColor("#FFFFFF"));
        } else {
            helper.setGone(R.id.exchange_linear_item_tag, true);
            helper.setTextColor(R.id.exchange_linear_item_title, Color.parseColor("#67676C"));
            helper.setBackgroundColor(R.id.exchange_linear_item_view, Color.parseColor("#0A0cb8b8"));
        }
    }

    public void setCheckItem(int pos) {
        // Passing the already selected position returns at once; otherwise the old and new
        // positions are both notified, so moving from 2 to 5 rebinds rows 2 and 5.
        final int tempPos = this.mItemIndex;
        if (tempPos == pos) {
            return;
        }
        this.mItemIndex = pos;
        notifyItemChanged(tempPos);
        notifyItemChanged(this.mItemIndex);
    }

}
