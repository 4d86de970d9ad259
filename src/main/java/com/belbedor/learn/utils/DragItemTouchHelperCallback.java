/*
 * Drives long-press drag reordering of rows in a CreationBookChapterAdapter, vertical only and
 * with swiping disabled. When a drag starts, it records the start position in the adapter, raises
 * the row's elevation and tints its background. Each move is forwarded to onItemMove, and the
 * dragged row's drawing is scaled about its centre. clearView reports the final position through
 * markDragFinish, then restores elevation, a white background and unit scale. originalElevation is
 * shared between drag start and clearView, so it holds one row's value at a time.
 */
package com.belbedor.learn.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.ui.mine.creation.adapter.CreationBookChapterAdapter;

public class DragItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final CreationBookChapterAdapter mAdapter;
    // 放大系数（可调整，比如1.1表示放大1.1倍）
    private static final float SCALE_RATIO = 2.05f;
    // 拖拽时的阴影高度（dp转px）
    private static final float DRAG_ELEVATION = 20;

    private float originalElevation = 0; // 保存原始阴影高度（用于恢复）

    public DragItemTouchHelperCallback(CreationBookChapterAdapter adapter) {
        this.mAdapter = adapter;
    }

    // 允许拖拽的方向（这里只允许上下拖动）
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // 只允许向上和向下拖动
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    // 拖动时交换位置
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // The adapter positions of the dragged row and of the row it now overlaps are passed
        // straight through.
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        mAdapter.onItemMove(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper the swap happened, so the drag continues from the
        // target slot.
        return true;
    }

    // 不支持滑动删除（这里用上下拖动），所以该方法不处理
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // 拖拽排序不需要滑动删除，留空
    }

    // 开启长按拖拽（默认为true，明确声明更清晰）
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    // 拖拽开始时：阴影+背景色变化
    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

        // This callback also fires with a null holder and ACTION_STATE_IDLE when the drag ends;
        // only the start of a drag is handled here.
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            int position = viewHolder.getAbsoluteAdapterPosition();
            mAdapter.setStartDragPosition(position);
            // 1. 保存原始阴影高度（用于恢复）
            originalElevation = viewHolder.itemView.getElevation();

            // 2. 增加阴影（拖拽时浮起效果）
            float elevationPx = dp2px(viewHolder.itemView.getContext(), DRAG_ELEVATION);
            // 20 dp on a density-3 screen becomes 60 px.
            viewHolder.itemView.setElevation(elevationPx);

            // 3. 改变背景色
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#F5F5F5")); // 浅灰色
        }
    }

    // 拖拽结束时：恢复大小+阴影+背景色，并通知Adapter拖拽完成
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // 4. 通知Adapter拖拽完成（记录位移）
        int currentPos = viewHolder.getAbsoluteAdapterPosition();
        // Runs before the visual reset, with the position the row ended on after all onMove swaps.
        mAdapter.markDragFinish(currentPos);
        // 1. 恢复原始阴影
        viewHolder.itemView.setElevation(originalElevation);

        // 2. 恢复背景色（白色）
        viewHolder.itemView.setBackgroundColor(Color.WHITE);

        // 3. 强制重置缩放（保险措施）
        viewHolder.itemView.setScaleX(1f);
        // Drag scaling is applied to the canvas in onChildDraw, not to the view, so these lines
        // only undo a scale set elsewhere.
        viewHolder.itemView.setScaleY(1f);
    }

    // 控制子View绘制：拖拽时放大
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // 只在拖拽时应用缩放（actionState == ACTION_STATE_DRAG）
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            View itemView = viewHolder.itemView;
            // 获取itemView中心坐标（缩放基准点）
            float centerX = itemView.getWidth() / 2f;
            // The pivot is the row's centre in the parent's coordinates: a 400x100 row at left 0,
            // top 300 gives (200, 350).
            float centerY = itemView.getHeight() / 2f;

            // 保存原始画布状态
            c.save();
            // 以itemView中心为基准缩放画布
            c.scale(SCALE_RATIO, SCALE_RATIO,
                    itemView.getLeft() + centerX,
                    itemView.getTop() + centerY);
            // 继续绘制原始内容
            super.onChildDraw(c, recyclerView, viewHolder,
                    dX, dY,
                    actionState, isCurrentlyActive);
            // 恢复画布状态
            c.restore();
        } else {
            // 其他状态正常绘制
            super.onChildDraw(c, recyclerView, viewHolder,
                    dX, dY,
                    actionState, isCurrentlyActive);
        }
    }

    // 辅助方法：dp转px
    private float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
