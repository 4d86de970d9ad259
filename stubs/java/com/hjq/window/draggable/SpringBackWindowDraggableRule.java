// Stand-in for com.hjq.window.draggable.SpringBackWindowDraggableRule (getActivity EasyWindow): the window
// follows the finger and on release springs back to the nearer screen edge.
package com.hjq.window.draggable;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.hjq.window.EasyWindow;

public class SpringBackWindowDraggableRule extends AbstractWindowDraggableRule {
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    private final int mOrientation;
    private float mDownX, mDownY;
    private boolean mMoving;

    public SpringBackWindowDraggableRule(int orientation) {
        mOrientation = orientation;
    }

    @Override
    public boolean onDragWindow(EasyWindow<?> easyWindow, ViewGroup windowView, MotionEvent event) {
        float x = event.getRawX() - getWindowInvisibleWidth();
        float y = event.getRawY() - getWindowInvisibleHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(windowView.getContext()).getScaledTouchSlop();
                if (!mMoving && (Math.abs(event.getX() - mDownX) >= slop || Math.abs(event.getY() - mDownY) >= slop)) {
                    mMoving = true;
                    dispatchStartDraggingCallback();
                }
                if (mMoving) updateLocation(Math.max(x - mDownX, 0), Math.max(y - mDownY, 0));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mMoving) {
                    dispatchStopDraggingCallback();
                    springBack(x, y);
                }
                mMoving = false;
                break;
            default:
                break;
        }
        return mMoving;
    }

    private void springBack(float x, float y) {
        boolean horizontal = mOrientation == ORIENTATION_HORIZONTAL;
        float start = Math.max(horizontal ? x - mDownX : y - mDownY, 0);
        float size = horizontal ? getWindowWidth() : getWindowHeight();
        float viewSize = horizontal ? getWindowViewWidth() : getWindowViewHeight();
        float end = (horizontal ? x : y) < size / 2 ? 0 : Math.max(size - viewSize, 0);
        float other = Math.max(horizontal ? y - mDownY : x - mDownX, 0);
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            if (horizontal) updateLocation(value, other);
            else updateLocation(other, value);
        });
        animator.start();
    }

    @Override
    public boolean isTouchMoving() {
        return mMoving;
    }
}
