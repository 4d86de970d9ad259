/*
 * Turns off every user path to paging by refusing touch and key events, and makes page changes
 * from code instant.
 */
package com.belbedor.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that pages only from code: swipes and arrow keys are ignored, and a page change
 * jumps without sliding.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods means ViewPager never claims a gesture, so taps
        // and scrolls still reach the page's children.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean executeKeyEvent(@NonNull KeyEvent event) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only the one-argument form is rerouted; setCurrentItem(item, true) still slides.
        super.setCurrentItem(item, false);
    }
}
