/*
 * A pager whose swipe and key paging can be switched off while a child item handles touches, and
 * whose single-argument setCurrentItem jumps without animation. setItemTouchHandling sets the flag
 * that the three event overrides check.
 */
package com.belbedor.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbedor.widget.layout.NestedViewPager;

public class TextBookViewPager extends NestedViewPager {

    private boolean isItemTouchHandling = false;

    public TextBookViewPager(@NonNull Context context) {
        super(context);
    }

    public TextBookViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemTouchHandling(boolean itemTouchHandling) {
        isItemTouchHandling = itemTouchHandling;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        // While the flag is set, events are neither consumed nor intercepted here, so they reach
        // the child views instead of turning pages.
        if (isItemTouchHandling) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        if (isItemTouchHandling) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean executeKeyEvent(@NonNull KeyEvent event) {
        if (isItemTouchHandling) {
            return false;
        }
        return super.executeKeyEvent(event);
    }


    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item,smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Always switches pages without smooth scrolling; use the two-argument form with true for
        // an animated change.
        super.setCurrentItem(item, false);
    }
}
