/*
 * Wraps one scrollable child inside a ViewPager2 and decides, on each intercepted touch event,
 * whether the child, the enclosing pager or the views above should get the gesture. It finds the
 * nearest ancestor ViewPager2. It does nothing if the first child cannot scroll either way along
 * that pager's axis. Otherwise it toggles requestDisallowInterceptTouchEvent on the direct parent
 * and the pager. The down event stores the start point that later move events measure from, so
 * mInitialX and mInitialY only mean something within one gesture.
 */
package com.belbedor.learn.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * @ClassName NestedScrollableHost
 */
public class NestedScrollableHost extends FrameLayout {
    /**
     * 初始触摸X坐标
     */
    private float mInitialX;

    /**
     * 初始触摸Y坐标
     */
    private float mInitialY;

    /**
     * 系统触摸判定阈值
     */
    private int mTouchSlop;

    public NestedScrollableHost(Context context) {
        this(context, null);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density-scaled distance a finger must travel before a move is treated as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleInterceptTouchEvent(ev);
        // The handler only changes ancestors' interception flags; this view keeps FrameLayout's
        // default interception, so events still reach the child.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 核心拦截逻辑
     *
     * @param ev 触摸事件
     */
    private void handleInterceptTouchEvent(MotionEvent ev) {
        ViewPager2 parentViewPager = findParentViewPager();
        if (parentViewPager == null) return;

        View child = getChildAt(0);
        if (child == null) return;

        int orientation = parentViewPager.getOrientation();
        // When the child is stuck in both directions along the pager axis, no flags are touched
        // and the pager behaves normally.
        if (!canChildScroll(child, orientation, -1) && !canChildScroll(child, orientation, 1)) {
            return;
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = ev.getX();
                mInitialY = ev.getY();
                // On down both ancestors are blocked so the child sees the gesture start; the move
                // branch may release them later.
                getParent().requestDisallowInterceptTouchEvent(true);
                parentViewPager.requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                float drx = ev.getX() - mInitialX;
                float dry = ev.getY() - mInitialY;

                if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    // Halving movement along the pager's axis biases ties toward the other axis,
                    // e.g. horizontal pager, dx 40 and dy 25 become adx 20 and ady 25, so the drag
                    // counts as vertical.
                    drx *= 0.5f;
                } else {
                    dry *= 0.5f;
                }

                float adx = Math.abs(drx);
                float ady = Math.abs(dry);

                // Below the slop on both axes, after halving, the flags set on down are left as
                // they are.
                if (adx > mTouchSlop || ady > mTouchSlop) {
                    boolean scrollOtherAxis = (orientation == ViewPager2.ORIENTATION_HORIZONTAL) ? (ady > adx) : (adx > ady);
                    if (scrollOtherAxis) {
                        // A cross-axis drag releases both, letting the pager or outer views take
                        // it.
                        getParent().requestDisallowInterceptTouchEvent(false);
                        parentViewPager.requestDisallowInterceptTouchEvent(false);
                    } else {
                        // Delta has the opposite sign of finger motion, as canScroll expects: a
                        // finger moving right (drx > 0) means content moves toward its start, so
                        // delta is -1.
                        int delta = (orientation == ViewPager2.ORIENTATION_HORIZONTAL) ? (int) -Math.signum(drx) : (int) -Math.signum(dry);
                        // Priority order: the child if it can still scroll that way, then the
                        // pager, then neither.
                        if (canChildScroll(child, orientation, delta)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            parentViewPager.requestDisallowInterceptTouchEvent(true);
                        } else if (canViewPagerScroll(parentViewPager, delta)) {
                            // Each call also propagates up the hierarchy, so the later pager call
                            // overrides this one for the pager and the views above it.
                            getParent().requestDisallowInterceptTouchEvent(false);
                            parentViewPager.requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                            parentViewPager.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 判断子View指定方向能否滚动
     *
     * @param child       子View
     * @param orientation 滚动方向
     * @param delta       滚动方向
     * @return true:能滚动, false:不能滚动
     */
    private boolean canChildScroll(View child, int orientation, int delta) {
        // A nested ViewPager2 child is judged by its pages, and the orientation argument is not
        // used for it.
        if (child instanceof ViewPager2) {
            return canViewPager2Scroll((ViewPager2) child, delta);
        }
        return orientation == ViewPager2.ORIENTATION_HORIZONTAL
                ? child.canScrollHorizontally(delta)
                : child.canScrollVertically(delta);
    }

    /**
     * 判断ViewPager2能否滚动
     *
     * @param viewPager2 ViewPager2
     * @param delta      滚动方向
     * @return true:能滚动, false:不能滚动
     */
    private boolean canViewPagerScroll(ViewPager2 viewPager2, int delta) {
        // Applies the same page-based rules to the parent pager as to a child pager.
        return canViewPager2Scroll(viewPager2, delta);
    }

    /**
     * 判断ViewPager2能否滚动
     *
     * @param viewPager2 ViewPager2
     * @param delta      滚动方向
     * @return true:能滚动, false:不能滚动
     */
    private boolean canViewPager2Scroll(ViewPager2 viewPager2, int delta) {
        // A pager with user input disabled never accepts swipes, so it counts as unable to scroll.
        if (!viewPager2.isUserInputEnabled()) return false;

        RecyclerView.Adapter adapter = viewPager2.getAdapter();
        int itemCount = (adapter == null) ? 0 : adapter.getItemCount();
        // A missing adapter counts as zero items; with at most one page, or a zero delta, there is
        // nowhere to go.
        if (itemCount <= 1 || delta == 0) return false;

        int orientation = viewPager2.getOrientation();
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // If the pager's own view can still move that way, that decides; otherwise the page
            // index does.
            if (viewPager2.canScrollHorizontally(delta)) return true;
            int currentItem = viewPager2.getCurrentItem();
            // Clamps the current item into 0..itemCount-1.
            currentItem = Math.max(0, Math.min(currentItem, itemCount - 1));

            boolean isRtl = ViewCompat.getLayoutDirection(viewPager2) == ViewCompat.LAYOUT_DIRECTION_RTL;
            // In RTL a negative delta heads toward higher indexes, e.g. 5 pages on item 4 with
            // delta -1: LTR gives 4 > 0, true; RTL gives 4 < 4, false.
            return isRtl
                    ? (delta < 0 ? currentItem < itemCount - 1 : currentItem > 0)
                    : (delta < 0 ? currentItem > 0 : currentItem < itemCount - 1);
        } else {
            if (viewPager2.canScrollVertically(delta)) return true;
            int currentItem = viewPager2.getCurrentItem();
            currentItem = Math.max(0, Math.min(currentItem, itemCount - 1));

            // Vertical pagers have no direction flip: a negative delta needs a previous page, a
            // positive one a next page.
            return (delta < 0) ? currentItem > 0 : currentItem < itemCount - 1;
        }
    }

    /**
     * 查找父View中的ViewPager2
     *
     * @return ViewPager2
     */
    private ViewPager2 findParentViewPager() {
        View v = this;
        // Climbs through parents while they are Views and returns the nearest ViewPager2, so with
        // nested pagers the innermost one wins.
        while (v.getParent() instanceof View) {
            v = (View) v.getParent();
            if (v instanceof ViewPager2) return (ViewPager2) v;
        }
        return null;
    }
}
