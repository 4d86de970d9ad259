// Stand-in for com.hjq.window.draggable.AbstractWindowDraggableRule (getActivity EasyWindow): the base of a
// rule that moves an EasyWindow with the finger, with the window and screen measures a rule needs.
package com.hjq.window.draggable;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.hjq.window.EasyWindow;

public abstract class AbstractWindowDraggableRule {
    private EasyWindow<?> mEasyWindow;
    private View mDecorView;
    private boolean mAllowMoveToScreenNotch = true;
    private int mOrientation;

    /** Called by EasyWindow.setWindowDraggableRule. */
    public void start(EasyWindow<?> easyWindow) {
        mEasyWindow = easyWindow;
        mDecorView = easyWindow.getDecorView();
        mOrientation = mDecorView.getResources().getConfiguration().orientation;
        applyNotchMode();
        mDecorView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            int orientation = v.getResources().getConfiguration().orientation;
            if (orientation == mOrientation) return;
            mOrientation = orientation;
            v.post(this::onScreenRotateInfluenceCoordinateChangeFinish);
        });
    }

    public EasyWindow<?> getEasyWindow() {
        return mEasyWindow;
    }

    /** Returns true while the event belongs to a drag, so the window's children don't get it. */
    public abstract boolean onDragWindow(EasyWindow<?> easyWindow, ViewGroup windowView, MotionEvent event);

    public boolean isTouchMoving() {
        return false;
    }

    public boolean isSupportMoveOffScreen() {
        return false;
    }

    public void setAllowMoveToScreenNotch(boolean allow) {
        mAllowMoveToScreenNotch = allow;
        applyNotchMode();
    }

    private void applyNotchMode() {
        if (mEasyWindow == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        mEasyWindow.getWindowParams().layoutInDisplayCutoutMode = mAllowMoveToScreenNotch
                ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
    }

    /** After a rotation the screen measures are read afresh, so nothing is cached to reset here. */
    protected void onScreenRotateInfluenceCoordinateChangeFinish() {
    }

    private Rect visibleFrame() {
        Rect rect = new Rect();
        mDecorView.getWindowVisibleDisplayFrame(rect);
        return rect;
    }

    public int getWindowWidth() {
        return visibleFrame().width();
    }

    public int getWindowHeight() {
        return visibleFrame().height();
    }

    /** Left edge of the area a window can use (screen parts it can't reach, such as a notch). */
    public int getWindowInvisibleWidth() {
        return visibleFrame().left;
    }

    /** Top edge of the area a window can use (the status bar). */
    public int getWindowInvisibleHeight() {
        return visibleFrame().top;
    }

    public int getWindowViewWidth() {
        return mDecorView.getWidth();
    }

    public int getWindowViewHeight() {
        return mDecorView.getHeight();
    }

    public int getViewOnScreenX() {
        int[] location = new int[2];
        mDecorView.getLocationOnScreen(location);
        return location[0];
    }

    public int getViewOnScreenY() {
        int[] location = new int[2];
        mDecorView.getLocationOnScreen(location);
        return location[1];
    }

    /** Screen diagonal in inches. */
    public double getPhysicalScreenSize() {
        DisplayMetrics dm = mDecorView.getResources().getDisplayMetrics();
        return Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
    }

    /** Moves the window's top left corner to x, y of the usable area. */
    public void updateLocation(float x, float y) {
        WindowManager.LayoutParams params = mEasyWindow.getWindowParams();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = (int) x;
        params.y = (int) y;
        mEasyWindow.update();
    }

    protected void dispatchStartDraggingCallback() {
    }

    protected void dispatchExecuteDraggingCallback() {
    }

    protected void dispatchStopDraggingCallback() {
    }
}
