// Stand-in for com.lxj.xpopup.core.BasePopupView (XPopup): a popup laid over the activity's window as a
// view, holding the view of getImplLayoutId(), with the onCreate/onShow/onDismiss/onDestroy hooks and a
// lifecycle (created with the view, resumed while shown, destroyed with it) for requests tied to it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    private final FrameLayout mContentView;
    private View mImplView;
    private boolean mCreated;
    private boolean mShowing;
    private LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    private boolean mObservingHost;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        mContentView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
            }
        };
    }

    private static int limit(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        int size = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(MeasureSpec.getSize(spec), max);
        return MeasureSpec.makeMeasureSpec(size, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected void onCreate() {}

    protected void onShow() {}

    protected void onDismiss() {}

    public void onDestroy() {}

    /** Return true to keep the back key from closing the popup. */
    protected boolean onBackPressed() {
        return false;
    }

    /** The popup's own view: getImplLayoutId() inflated; built-in popups make theirs in code. */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), mContentView, false);
    }

    /** Where the content sits inside the popup. */
    protected LayoutParams getContentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Where the popup sits in the activity's window: all of it by default. */
    protected LayoutParams getPopupLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Moves the content once measured, for popups placed next to a view. */
    protected void positionContent() {}

    public View getPopupImplView() {
        return mImplView;
    }

    public View getPopupContentView() {
        return mContentView;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    public boolean isShow() {
        return mShowing;
    }

    public BasePopupView show() {
        if (mShowing) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        Activity activity = findActivity(getContext());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (!mObservingHost && activity instanceof LifecycleOwner) {
            mObservingHost = true;
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event != Lifecycle.Event.ON_DESTROY) return;
                dismiss();
                if (mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    mCreated = false;
                    onDestroy();
                    mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                }
            });
        }
        if (!mCreated) {
            removeAllViews();
            mContentView.removeAllViews();
            mImplView = createImplView();
            ViewGroup.LayoutParams lp = mImplView.getLayoutParams();
            int width = getPopupWidth() > 0 ? getPopupWidth() : lp != null ? lp.width : LayoutParams.WRAP_CONTENT;
            int height = getPopupHeight() > 0 ? getPopupHeight() : lp != null ? lp.height : LayoutParams.WRAP_CONTENT;
            mContentView.addView(mImplView, new LayoutParams(width, height));
            addView(mContentView, getContentLayoutParams());
            setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
            mCreated = true;
            if (mLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) mLifecycle = new LifecycleRegistry(this);
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
        }
        mShowing = true;
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // The popup is added to the decor view at once, with no animation. XPopup animates the
        // shadow and content in when it shows a popup.
        decor.addView(this, getPopupLayoutParams());
        requestFocus();
        post(() -> {
            if (!mShowing) return;
            EditText editText = popupInfo.autoFocusEditText ? firstEditText(this) : null;
            if (editText != null && editText.requestFocus()) {
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
            }
            onShow();
        });
        return this;
    }

    public void dismiss() {
        if (!mShowing) return;
        mShowing = false;
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
        // Removed at once here. XPopup first runs its dismiss animation and only removes the popup
        // and calls onDismiss once that animation ends.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            mCreated = false;
            onDestroy();
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        positionContent();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            Rect rect = new Rect();
            mContentView.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && mShowing && !onBackPressed() && popupInfo.isDismissOnBackPressed) {
            dismiss();
        }
        return true;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            EditText found = firstEditText(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) throw new IllegalArgumentException("a popup needs an Activity context");
        return (Activity) context;
    }
}
