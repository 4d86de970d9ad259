/*
 * Renders a tab list of category entries in which exactly one position is highlighted. The
 * highlight is drawn in convert by comparing each holder's layout position with a stored selected
 * index. setCheckItem moves that index and refreshes only the old and the new rows, so the rest of
 * the list is not rebound.
 */
package com.belbedor.learn.ui.course.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.HomeCateApi;

import java.util.List;

public class CourseTabAdapter extends BaseQuickAdapter<HomeCateApi.Entity, BaseViewHolder> {

    private final Context mContext ;
    private final List<HomeCateApi.Entity> mList;
    /**
     * The selected position defaults to 0, so the first tab is highlighted before setCheckItem is
     * ever called.
     */
    private int mItemIndex = 0; //当前选中项

    /** 构造函数 */
    public CourseTabAdapter(Context context, List<HomeCateApi.Entity> list) {
        super(R.layout.purchased_tab_linear_item, list);
        mContext = context;
        mList = list;
    }



    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeCateApi.Entity entity) {
        holder.setText(R.id.exchange_linear_item_title, entity.getVideo_cat_name());

        // The selection is matched by layout position, so it refers to a row position rather than
        // to a particular entity if the list changes.
        if (holder.getLayoutPosition() == mItemIndex) {
            holder.setGone(R.id.exchange_linear_item_tag,false);
            holder.setTextColor(R.id.exchange_linear_item_title, Color.parseColor("#333333"));
            holder.setBackgroundColor(R.id.exchange_linear_item_view, Color.parseColor("#FFFFFF"));

        } else {
            // Unselected rows hide the tag view, use grey text and a translucent background, which
            // undoes any selected styling left on a recycled holder.
            holder.setGone(R.id.exchange_linear_item_tag,true);
            holder.setTextColor(R.id.exchange_linear_item_title, Color.parseColor("#67676C"));
            holder.setBackgroundColor(R.id.exchange_linear_item_view, Color.parseColor("#0A0cb8b8"));
        }
    }



    /** 设置选中条目 */
    public void setCheckItem(int index) {
        // Selecting the already selected index returns early, avoiding two redundant row
        // refreshes.
        if (mItemIndex == index)return;

        int old = mItemIndex;
        mItemIndex = index;
        // The previous row is refreshed first to remove its highlight, then the new row is
        // refreshed so convert draws it as selected.
        notifyItemChanged(old);
        notifyItemChanged(mItemIndex);
    }

}
