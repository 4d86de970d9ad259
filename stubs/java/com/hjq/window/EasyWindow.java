// Stand-in for com.hjq.window.EasyWindow (getActivity EasyWindow): a floating view added to an activity's
// window through its WindowManager, moved by a draggable rule and recycled with the activity.
package com.hjq.window;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.hjq.window.draggable.AbstractWindowDraggableRule;

public class EasyWindow<X extends EasyWindow<?>> extends WindowViewFinder implements Application.ActivityLifecycleCallbacks {
    private final Activity mActivity;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private final RootLayout mRootLayout;
    private AbstractWindowDraggableRule mDraggableRule;
    private OnWindowLifecycleCallback mCallback;
    private String mTag;
    private boolean mShowing;
    private final Runnable mUpdateRunnable = this::update;

    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    public EasyWindow(Activity activity) {
        mActivity = activity;
        mWindowManager = activity.getWindowManager();
        mRootLayout = new RootLayout(activity);
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.gravity = Gravity.CENTER;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        EasyWindowManager.WINDOWS.add(this);
    }

    @Override
    public View getDecorView() {
        return mRootLayout;
    }

    public Context getContext() {
        return mActivity;
    }

    public WindowManager getWindowManager() {
        return mWindowManager;
    }

    public WindowManager.LayoutParams getWindowParams() {
        return mParams;
    }

    public String getWindowTag() {
        return mTag;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public EasyWindow<X> setContentView(int layoutId) {
        mRootLayout.removeAllViews();
        LayoutInflater.from(mActivity).inflate(layoutId, mRootLayout, true);
        postUpdate();
        return this;
    }

    public EasyWindow<X> setWindowTag(String tag) {
        mTag = tag;
        return this;
    }

    public EasyWindow<X> setWindowLocation(int x, int y) {
        return setWindowLocation(Gravity.TOP | Gravity.START, x, y);
    }

    public EasyWindow<X> setWindowLocation(int gravity, int x, int y) {
        mParams.gravity = gravity;
        mParams.x = x;
        mParams.y = y;
        postUpdate();
        return this;
    }

    public EasyWindow<X> setScreenOrientation(int orientation) {
        mParams.screenOrientation = orientation;
        postUpdate();
        return this;
    }

    public EasyWindow<X> setWindowDraggableRule(AbstractWindowDraggableRule rule) {
        mDraggableRule = rule;
        if (rule != null) rule.start(this);
        return this;
    }

    public EasyWindow<X> setOnWindowLifecycleCallback(OnWindowLifecycleCallback callback) {
        mCallback = callback;
        return this;
    }

    public <V extends View> EasyWindow<X> setOnClickListenerByView(int id, OnWindowViewClickListener<V> listener) {
        V view = findViewById(id);
        if (view != null) view.setOnClickListener(v -> listener.onClick(this, view));
        return this;
    }

    public EasyWindow<X> setWindowViewVisibility(int visibility) {
        mRootLayout.setVisibility(visibility);
        return this;
    }

    public void show() {
        if (mActivity.isFinishing() || mActivity.isDestroyed()) return;
        if (mShowing) {
            update();
            return;
        }
        mWindowManager.addView(mRootLayout, mParams);
        mShowing = true;
        if (mCallback != null) mCallback.onWindowShow(this);
    }

    /** Applies the window parameters now and reports the update. */
    public void update() {
        mRootLayout.removeCallbacks(mUpdateRunnable);
        if (!mShowing) return;
        mWindowManager.updateViewLayout(mRootLayout, mParams);
        if (mCallback != null) mCallback.onWindowUpdate(this);
    }

    public void postUpdate() {
        if (!mShowing) return;
        mRootLayout.removeCallbacks(mUpdateRunnable);
        mRootLayout.post(mUpdateRunnable);
    }

    /** Takes the window off the screen; it can be shown again. */
    public void cancel() {
        // Unlike EasyWindow, whose cancel also reports onWindowCancel to the lifecycle callback,
        // this stub takes the view off without telling the callback.
        if (!mShowing) return;
        mRootLayout.removeCallbacks(mUpdateRunnable);
        mWindowManager.removeViewImmediate(mRootLayout);
        mShowing = false;
    }

    /** Takes the window off the screen for good. */
    public void recycle() {
        // EasyWindow reports onWindowRecycle to the lifecycle callback when it recycles a window,
        // but this stub tells the callback nothing.
        cancel();
        mActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
        EasyWindowManager.WINDOWS.remove(this);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == mActivity) recycle();
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    /** The window's root: hands touches to the draggable rule, which may take them from the children. */
    private final class RootLayout extends FrameLayout {

        RootLayout(Context context) {
            super(context);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return mDraggableRule != null && mDraggableRule.onDragWindow(EasyWindow.this, this, ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (mDraggableRule == null) return super.onTouchEvent(ev);
            mDraggableRule.onDragWindow(EasyWindow.this, this, ev);
            return true;
        }
    }
}
