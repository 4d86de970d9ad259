/*
 * Renders a row of book-name tabs and tracks one selected position. Convert styles the row at
 * mItemIndex as selected, with the tag shown, a dark title and a white background, and styles
 * every other row as unselected. setCheckItem moves the selection and rebinds only the two rows it
 * affects.
 */
package com.belbedor.learn.ui.purchased.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.PurchasedBookTabBean;

import java.util.List;

public class PurchasedBookTabAdapter extends BaseQuickAdapter<PurchasedBookTabBean, BaseViewHolder> {
    private Context mContext;
    private List<PurchasedBookTabBean> mList;
    /**
     * Selected row position, which starts at 0, so the first tab shows as selected before any call
     * to setCheckItem.
     */
    private int mItemIndex;

    public PurchasedBookTabAdapter(Context context, List<PurchasedBookTabBean> list) {
        super(R.layout.purchased_tab_linear_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchasedBookTabBean item) {
        helper.setText(R.id.exchange_linear_item_title, item.getBook_name());
        // Both branches set all three attributes, because a recycled view would otherwise keep the
        // styling of the row it showed before.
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
        // Reselecting the current tab does nothing; otherwise the old index is kept so both rows
        // are notified, so moving from 0 to 3 rebinds rows 0 and 3.
        final int tempPos = this.mItemIndex;
        if (tempPos == pos) {
            return;
        }
        this.mItemIndex = pos;
        notifyItemChanged(tempPos);
        notifyItemChanged(this.mItemIndex);
    }

}
