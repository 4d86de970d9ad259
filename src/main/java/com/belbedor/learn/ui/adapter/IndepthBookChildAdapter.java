/*
 * Binds a chapter list for one book. Each row shows the chapter title, its formatted duration, its
 * study progress and a two-digit sequence number. `convert` draws a row from its bean and from
 * `mItemPosition`. `setCheckItem` moves that highlight and rebinds only the two affected rows, so
 * the title and number of the chosen row turn teal and all others stay dark grey.
 */
package com.belbedor.learn.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.IndepthBookChildBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.TimePercentage;

import java.util.List;

public class IndepthBookChildAdapter extends BaseQuickAdapter<IndepthBookChildBean, BaseViewHolder> {
    private Context mContext;
    private List<IndepthBookChildBean> mList;
    /**
     * Index of the highlighted row. It starts at -1, so no row is highlighted until `setCheckItem`
     * is first called.
     */
    private int mItemPosition = -1;

    public IndepthBookChildAdapter(@NonNull Context context, @Nullable List<IndepthBookChildBean> list) {
        super(R.layout.indepth_book_child_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, IndepthBookChildBean mDataBean) {
        holder.setText(R.id.indepth_book_child_item_title, mDataBean.getChapter_name());
        // A non-empty duration goes through `TimePercentage.formattedTime`. A null or empty one is
        // passed to `setText` as it is, so the time field ends up blank.
        if(!StringUtil.isNullOrEmpty(mDataBean.getDuration())){
            holder.setText(R.id.indepth_book_child_item_time,  TimePercentage.formattedTime(mDataBean.getDuration()));
        }else{
            holder.setText(R.id.indepth_book_child_item_time, mDataBean.getDuration());
        }

        // The progress is capped at 100 before the fixed prefix and "%" are added, so a stored
        // value of 120 is shown as 100%.
        holder.setText(R.id.indepth_book_child_item_progress,"已学"
                + Math.min(mDataBean.getStudy_progress(),100)+"%");

        // The layout position is zero-based, so one is added. A result below 10 gets a leading
        // zero: position 8 gives "09" and position 9 gives "10".
        holder.setText(R.id.indepth_book_child_item_num,((holder.getLayoutPosition() + 1)<10?"0": "")+String.valueOf( holder.getLayoutPosition()+1));
        holder.setTextColor(R.id.indepth_book_child_item_title, holder.getLayoutPosition() == mItemPosition ? Color.parseColor("#00BAB8"):Color.parseColor("#333333"));
        holder.setTextColor(R.id.indepth_book_child_item_num, holder.getLayoutPosition() == mItemPosition ? Color.parseColor("#00BAB8"):Color.parseColor("#333333"));
    }

    public void setCheckItem(int position){
        // Choosing the row that is already highlighted does nothing. Otherwise the old and new
        // rows are both rebound, so the old one loses its colour and the new one gains it.
        if(position == mItemPosition){
            return;
        }
        int oldPosition = mItemPosition;
        mItemPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(mItemPosition);
    }
}
