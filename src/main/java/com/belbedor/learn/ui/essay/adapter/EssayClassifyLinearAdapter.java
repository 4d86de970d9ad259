/*
 * Renders category names as a vertical tab list in which the row at mCheckIndex is drawn as
 * selected, with its tag shown, a darker title and a white background. setCheckIndex moves that
 * mark and rebinds only the old and new rows.
 */
package com.belbedor.learn.ui.essay.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.UserBookCateApi;

import java.util.List;

public class EssayClassifyLinearAdapter extends BaseQuickAdapter<UserBookCateApi.Data, BaseViewHolder> {

    private Context mContext;
    private List<UserBookCateApi.Data> mList;
    /**
     * Starts at 0, so the first row appears selected before any call.
     */
    private int mCheckIndex = 0;

    public EssayClassifyLinearAdapter(Context context, List<UserBookCateApi.Data> list) {
        super(R.layout.purchased_tab_linear_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBookCateApi.Data item) {
        holder.setText(R.id.exchange_linear_item_title, item.getVideo_cat_name());
        // Selection is matched by layout position, so it follows row order rather than the data
        // item.
        if(holder.getLayoutPosition() == mCheckIndex) {
            holder.setGone(R.id.exchange_linear_item_tag,false);
            holder.setTextColor(R.id.exchange_linear_item_title,Color.parseColor("#333333"));
            holder.setBackgroundColor(R.id.exchange_linear_item_view, Color.parseColor("#FFFFFF"));
        } else {
            holder.setGone(R.id.exchange_linear_item_tag,true);
            holder.setTextColor(R.id.exchange_linear_item_title,Color.parseColor("#67676C"));
            holder.setBackgroundColor(R.id.exchange_linear_item_view, Color.parseColor("#0A0cb8b8"));
        }
    }

    //设置选中
    public void setCheckIndex(int checkIndex) {
        // Selecting the current row again does nothing; otherwise both rows are redrawn so the old
        // highlight clears, e.g. moving from 2 to 5 rebinds rows 2 and 5.
        if(checkIndex == mCheckIndex) return;
        int beforeIndex = mCheckIndex;
        mCheckIndex = checkIndex;
        notifyItemChanged(beforeIndex);
        notifyItemChanged(mCheckIndex);
    }

}
