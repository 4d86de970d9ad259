/*
 * Binds chapter rows that show each chapter's name and a transcoding status label, and lets the
 * rows be reordered by dragging. A drag handler calls setStartDragPosition when a drag begins,
 * onItemMove for each step and markDragFinish when it ends. The adapter swaps entries in the list
 * it was given and reports start and end positions to an optional OnDragPositionListener.
 */
package com.belbedor.learn.ui.mine.creation.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.CreationChapterBean;
import com.belbedor.learn.databean.StringUtil;

import java.util.Collections;
import java.util.List;

public class CreationBookChapterAdapter extends BaseQuickAdapter<CreationChapterBean, BaseViewHolder> {
    private List<CreationChapterBean> mList;
    private Context mContext;
    private CreationBookChapterAdapter.OnDragPositionListener mDragPositionListener;
    /**
     * Holds the position given to setStartDragPosition, or -1 when no drag is in progress, so
     * markDragFinish can tell whether a start was recorded.
     */
    private int mStartDragPosition = -1;

    public CreationBookChapterAdapter(Context context, List<CreationChapterBean> list) {
        super(R.layout.creation_book_chapter_item, list);
        this.mContext = context;
        this.mList = list;
    }

    public void setOnDragPositionListener(CreationBookChapterAdapter.OnDragPositionListener dragPositionListener) {
        mDragPositionListener = dragPositionListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, CreationChapterBean item) {
        holder.setText(R.id.creation_book_chapter_item_title, !StringUtil.isNullOrEmpty(item.getChapter_name()) ? item.getChapter_name() : "");
        int isAuth = item.getIs_auth();
        // An is_auth of 1 shows transcoding succeeded and 2 shows it failed. Any other value, such
        // as 0, shows it as still transcoding.
        switch (isAuth) {
            case 1:
                holder.setText(R.id.creation_book_chapter_item_edit_auth, "转码成功");
                break;
            case 2:
                holder.setText(R.id.creation_book_chapter_item_edit_auth, "转码失败");
                break;
            default:
                holder.setText(R.id.creation_book_chapter_item_edit_auth, "转码中");
                break;
        }


    }

    public void setStartDragPosition(int newPosition) {
        mStartDragPosition = newPosition;
        if (mDragPositionListener != null) mDragPositionListener.onDragStart(newPosition);
    }

    /**
     * Reports the end position only if a start was recorded, then always resets to -1. A second
     * call without a new start reports nothing.
     */
    public void markDragFinish(int currentPosition) {
        if (mDragPositionListener != null && mStartDragPosition != -1)
            mDragPositionListener.onDragFinish(currentPosition);
        mStartDragPosition = -1;
    }

    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in the list given to the constructor so the data order follows the
        // screen. It then notifies a move, so the row animates instead of the whole list
        // rebinding.
        Collections.swap(mList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    public interface OnDragPositionListener {
        void onDragStart(int startPosition);

        void onDragFinish(int endPosition);
    }
}
