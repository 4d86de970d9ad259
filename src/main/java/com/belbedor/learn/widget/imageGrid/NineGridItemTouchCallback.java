/*
 * Drives drag reordering for the photo grid. Long-press drag and swipe are turned off here, so
 * drags start only when the adapter calls startDrag from its own long click. Each move is applied
 * to the adapter's list one step at a time, and any move that involves the trailing add cell is
 * refused. When the finger lifts, the adapter leaves drag mode and calls its add listener with -1.
 */
package com.belbedor.learn.widget.imageGrid;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

/**
 * 拖拽排序回调
 */
public class NineGridItemTouchCallback extends ItemTouchHelper.Callback {

    private final NineGridPhotoAdapter mAdapter;

    public NineGridItemTouchCallback(NineGridPhotoAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // A grid allows moves in all four directions and any other layout allows only vertical
        // moves; the swipe flags are 0 in both cases.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // 上下左右
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            // 上下
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // The add cell has no entry in the list, so swapping it would index past the end of the
        // list.
        if (mAdapter.isAddItem(fromPosition) || mAdapter.isAddItem(toPosition)) {
            return false;
        }
        // Chained neighbour swaps shift every item in between by one place. Moving 0 to 3 swaps
        // (0,1), (1,2) and (2,3), so the item lands at 3 and the old items 1 to 3 each move up
        // one, which matches what notifyItemMoved reports.
        if (fromPosition < toPosition) {
            // 分别把中间所有的item的位置重新交换
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mAdapter.getData(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mAdapter.getData(), i, i - 1);
            }
        }
        mAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (direction != 0) {
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, direction);
    }

    /**
     * 手指松开的时候还原
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Super restores the dragged view's default state before the adapter rebinds its holders.
        super.clearView(recyclerView, viewHolder);
        // Rebinding through setDragging brings back the add cell that was hidden during the drag.
        mAdapter.setDragging(false);
        mAdapter.setRefreshDataList();
    }

    /**
     * 是否可以长按拖拽
     *
     * @return false
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // The adapter's long click starts the drag instead, and only in edit mode.
        return false;
    }

    /**
     * 是否可以被滑动
     *
     * @return false
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
