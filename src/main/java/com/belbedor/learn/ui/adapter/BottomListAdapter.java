/*
 * Renders a bottom popup's list of strings, one per row. The row at the position given to the
 * constructor is coloured orange and the rest stay dark grey.
 */
package com.belbedor.learn.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;

import java.util.List;

public class BottomListAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private List<String> mList;
    private int mPosition;

    public BottomListAdapter(Context context, List<String> list, int position) {
        super(R.layout.popup_bottom_list_item, list);
        mContext = context;
        mList = list;
        mPosition = position;
    }

    /**
     * The highlight is chosen by layout position, so a value that matches no row, such as -1,
     * leaves every row grey. mPosition is fixed at construction.
     */
    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.popup_list_item_tv, item);
        holder.setTextColor(R.id.popup_list_item_tv,
                Color.parseColor((holder.getLayoutPosition() == mPosition) ? "#FF4501" : "#333333"));
    }

}
