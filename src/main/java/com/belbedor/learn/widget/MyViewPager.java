/*
 * A ViewPager with a switch. While the switch is on, the pager refuses to intercept or handle
 * touches, so gestures stay with the pages' children, and the first move of each gesture is
 * reported to a listener unless the toast flag is set. While it is off, the pager behaves as a
 * plain ViewPager.
 */
package com.belbedor.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose paging can be switched off (e.g. while a list is being edited). A touch while
 * paging is off is reported to the {@link ListenTouchListener}, unless a toast is being shown.
 */
public class MyViewPager extends ViewPager {

    private boolean isItemTouchHandling = false;
    private boolean isShowToast = false;
    /**
     * Set when a move is reported and cleared on the next down, so each gesture reports at most
     * once.
     */
    private boolean isMoveReported = false;
    private ListenTouchListener mListenTouchListener;

    public interface ListenTouchListener {
        void onTouch();
    }

    public MyViewPager(@NonNull Context context) {
        super(context);
    }

    public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** True stops paging by swipe until it is set back to false. */
    public void setItemTouchHandling(boolean itemTouchHandling) {
        isItemTouchHandling = itemTouchHandling;
    }

    /** While true, touches are not reported, so the caller's toast is not repeated. */
    public void setShowToast(boolean showToast) {
        isShowToast = showToast;
    }

    public void setOnListenTouchListener(ListenTouchListener listener) {
        mListenTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        if (isItemTouchHandling) {
            // A swipe is reported once, at its first move; taps on the pages are not.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // A new gesture starts at each down, so a later move may be reported again.
                isMoveReported = false;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !isMoveReported) {
                isMoveReported = true;
                if (!isShowToast && mListenTouchListener != null) {
                    mListenTouchListener.onTouch();
                }
            }
            // Returning false never takes the gesture from the children, even after a move has
            // been reported.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        if (isItemTouchHandling) {
            // False means the pager does not consume the gesture either, so no swipe can change
            // the page while the switch is on.
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
