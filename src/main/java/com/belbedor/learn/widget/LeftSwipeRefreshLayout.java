/*
 * Extends SwipeRefreshLayout so that a leftward horizontal swipe, as well as the usual pull-down,
 * can start a refresh. onInterceptTouchEvent claims a gesture that moves mostly left past the
 * touch slop while the first child's right edge lies inside the layout. onTouchEvent then
 * refreshes on release if the finger has travelled at least TRIGGER_DISTANCE. Both methods share
 * mStartX and mIsLeftSwipe, which setRefreshing(false) resets. The progress view is found by
 * reflection and rotated a quarter turn.
 */
package com.belbedor.learn.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

@SuppressLint("PrivateApi")
public class LeftSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Starts at 60 and is replaced in init with 60 dp converted to pixels. Because it is static,
     * every instance shares the same value.
     */
    private static int TRIGGER_DISTANCE = 60;

    private float mStartX;
    private float mStartY;
    private boolean mIsLeftSwipe;
    private int mTouchSlop;
    private OnRefreshListener mRefreshListener;

    public LeftSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public LeftSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Example: at density 2.75, 60 dp becomes 165 px.
        TRIGGER_DISTANCE = dp2px(60);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Posted so the reflection lookup runs after construction has finished; the spinner is
        // then turned -90 degrees.
        post(() -> {
            View progressView = getProgressView();
            if (progressView != null) {
                progressView.setRotation(-90F);
            }
        });
        // Calls super directly to register a forwarder to mRefreshListener. A later
        // setOnRefreshListener call replaces the forwarder with the listener itself.
        super.setOnRefreshListener(() -> {
            if (mRefreshListener != null)
                mRefreshListener.onRefresh();
        });
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
        super.setOnRefreshListener(listener);
    }

    private View getProgressView() {
        try {
            // Tries the field mCircleView first and falls back to mProgressView. Returns null when
            // neither can be read.
            Field field = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
            field.setAccessible(true);
            return (View) field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        try {
            Field field = SwipeRefreshLayout.class.getDeclaredField("mProgressView");
            field.setAccessible(true);
            return (View) field.get(this);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private int dp2px(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + .5F);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = event.getX();
                mStartY = event.getY();
                mIsLeftSwipe = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                float diffX = moveX - mStartX;
                float diffY = Math.abs(moveY - mStartY);
                // Example: a start at x 300, now at x 280 with 5 px of vertical change and a slop
                // of 16. Since 20 > 16 and 20 > 5, and the move is leftward, the gesture is taken
                // if the content is right-most.
                if (Math.abs(diffX) > mTouchSlop && Math.abs(diffX) > diffY) {
                    if (diffX < 0) {
                        if (isContentRightMost()) {
                            mIsLeftSwipe = true;
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsLeftSwipe = false;
                break;

        }

        // Once a left swipe is claimed, the rest of the gesture is intercepted; otherwise the base
        // class decides.
        return mIsLeftSwipe || super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Gestures not claimed as left swipes get the normal pull-down handling.
        if (!mIsLeftSwipe) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float diffX = moveX - mStartX;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Measures absolute distance from the down point. With a 165 px trigger, releasing
                // 200 px to the left while not already refreshing starts the spinner and calls the
                // listener directly.
                if (Math.abs(ev.getX() - mStartX) >= TRIGGER_DISTANCE && !isRefreshing()) {
                    setRefreshing(true);
                    if (mRefreshListener != null) {
                        mRefreshListener.onRefresh();
                    }
                } else if (!isRefreshing()) {
                    // When not refreshing, a shorter swipe clears any spinner, and
                    // setRefreshing(false) also resets the start x and the swipe flag.
                    setRefreshing(false);
                }
                mIsLeftSwipe = false;
                break;
        }
        // Every event of a claimed swipe is consumed.
        return true;
    }

    private boolean isContentRightMost() {
        View child = getChildAt(0);
        // With no child there is nothing to scroll, so a left swipe is allowed.
        if (child == null) {
            return true;
        }
        Rect rect = new Rect();
        getHitRect(rect);
        // Compares the child's right edge with the right side of this layout's hit rect.
        return child.getRight() <= rect.right;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (!refreshing) {
            mStartX = 0F;
            mIsLeftSwipe = false;
        }
    }
}
