package com.belbedor.learn.utils;

import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Checks whether one line of a TextView inside an item is at least partly inside the
 * RecyclerView's visible area.
 */
public class RecyclerViewLineVisibilityHelper {

    /**
     * 检测 TextView 中指定行是否在 RecyclerView 可视范围内
     * @param recyclerView 父 RecyclerView
     * @param targetItemView RecyclerView 中包含该 TextView 的 Item 布局
     * @param targetTextView 已绑定到 ItemView 中的 TextView（自定义内容）
     * @param targetLineIndex 目标行索引（从 0 开始，如 0 是第一行，1 是第二行）
     * @return true=指定行可见，false=指定行被遮挡
     */
    public static boolean isLineVisibleInScreen(
            @NonNull RecyclerView recyclerView,
            @NonNull View targetItemView,
            @NonNull TextView targetTextView,
            int targetLineIndex) {

        // 第一步：基础校验（Item 是否可见、行索引是否合法）
        if (!isViewVisible(recyclerView, targetItemView)) {
            // If the item is entirely clipped, no line of it can be visible.
            return false; // Item 本身被遮挡，所有行都不可见
        }
        // 校验目标行索引是否有效（避免超出 TextView 总行数）
        int totalLine = targetTextView.getLineCount();
        // Before layout, getLineCount() is 0 and getLayout() is null, so this return also keeps
        // getLayout() from being used while it is null.
        if (totalLine <= targetLineIndex) {
            return false; // 目标行不存在
        }

        // 第二步：获取 TextView 的全局位置（相对于屏幕左上角）
        int[] textViewScreenLoc = new int[2];
        targetTextView.getLocationOnScreen(textViewScreenLoc);
        int textViewTopInScreen = textViewScreenLoc[1]; // TextView 全局顶部 Y 坐标
        int viewHeight = targetTextView.getHeight();

        // 第三步：计算目标行的「全局 Y 区间」（核心逻辑）
        Layout textLayout = targetTextView.getLayout();
        // 目标行顶部/底部相对于 TextView 的偏移
        int lineTopInView = textLayout.getLineTop(targetLineIndex);
        int lineBottomInView = textLayout.getLineBottom(targetLineIndex);
        // 转成全局绝对位置（TextView 全局位置 + 行内偏移）
        int lineTopInScreen = textViewTopInScreen + lineTopInView  ;
        // Example: the TextView top is at 800 and the line spans 60..90, which gives 860..890.
        int lineBottomInScreen = textViewTopInScreen + lineBottomInView ;

        // 第四步：获取 RecyclerView 的可视边界（全局坐标）
        Rect recyclerViewScreenRect = getScreenVisibleRect(recyclerView);
        int screenRecyclerTop = recyclerViewScreenRect.top;      // RV 顶部（含状态栏）
        int screenRecyclerBottom = recyclerViewScreenRect.bottom;


        // 第五步：判断目标行是否与 RecyclerView 可视区域重叠
        return isRectOverlapping(
                lineTopInScreen,    // 目标行顶部（全局）
                lineBottomInScreen, // 目标行底部（全局）
                screenRecyclerTop,  // RV 可视顶部（全局）
                screenRecyclerBottom// RV 可视底部（全局）
        );
    }

    /**
     * 辅助方法1：判断 Item 是否被 RecyclerView 遮挡
     */
    private static boolean isViewVisible(@NonNull RecyclerView parentRV, @NonNull View itemView) {
        Rect itemVisibleRect = new Rect();
        itemView.getLocalVisibleRect(itemVisibleRect);
        // Counts as visible when the clipped rectangle still has a positive bottom and right.
        return itemVisibleRect.bottom > 0 && itemVisibleRect.right > 0;
    }

    /**
     * 辅助方法2：获取 RecyclerView 在屏幕上的可视区域（全局坐标）
     */
    private static Rect getScreenVisibleRect(@NonNull RecyclerView recyclerView) {
        Rect rvRect = new Rect();
        // The rectangle stays empty if the RecyclerView is not shown at all.
        recyclerView.getGlobalVisibleRect(rvRect); // 直接获取全局可视区域
        return rvRect;
    }

    /**
     * 异步检测（等待 TextView 布局完成后再检测）
     */
    public static void checkLineVisibilityAsync(
            @NonNull RecyclerView recyclerView,
            @NonNull View targetItemView,
            @NonNull TextView targetTextView,
            int targetLineIndex,
            @NonNull VisibilityCallback callback) {

        ViewTreeObserver observer = targetTextView.getViewTreeObserver();
        // Runs once, after the next layout pass, when getLayout() and the line positions are
        // ready.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The observer saved above may have died, and calling remove on a dead observer
                // throws. A fresh one is therefore fetched from the view.
                if (targetTextView.getViewTreeObserver().isAlive()) {
                    targetTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // 1. 先调用一次核心检测方法
                isLineVisibleInScreen(recyclerView, targetItemView, targetTextView, targetLineIndex);

                // 2. 回调检测结果
                callback.onVisibilityChecked(
                        isLineVisibleInScreen(recyclerView, targetItemView, targetTextView, targetLineIndex));
            }
        });
    }

    private static boolean isRectOverlapping(int top1, int bottom1, int top2, int bottom2) {
        // Strict comparison, so a line that only touches an edge is not visible; for example, a
        // line at 860..890 against a RecyclerView at 890..2000 gives false.
        return top1 < bottom2 && bottom1 > top2;
    }

    // 回调接口（返回指定行是否可见）
    public interface VisibilityCallback {
        void onVisibilityChecked(boolean isVisible);
    }

}
