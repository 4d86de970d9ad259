/*
 * Settles touch ownership with the parent on every down and move event, then lets ViewPager handle
 * the event as usual.
 */
package com.belbedor.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for use inside another scrolling parent: while it can still page in the direction
 * of a horizontal drag, the parent is asked not to take the touch.
 */
public class NestedViewPager extends ViewPager {

    private float mDownX;
    private float mDownY;

    public NestedViewPager(@NonNull Context context) {
        super(context);
    }

    public NestedViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is the origin for every later move, so direction is judged on the
                // whole drag so far rather than on the last step.
                mDownX = ev.getX();
                mDownY = ev.getY();
                if (parent != null) {
                    // Claiming the gesture at once stops the parent from taking it before the
                    // direction is known.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // A finger moving right (dx > 0) needs the content to scroll left, hence direction
                // -1. Example: dx 40 and dy 10 on the first page give canScrollHorizontally(-1)
                // false, so keep is false and the parent may take over; mostly vertical drags
                // always release it.
                boolean keep = Math.abs(dx) >= Math.abs(dy) && canScrollHorizontally(dx > 0 ? -1 : 1);
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(keep);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
