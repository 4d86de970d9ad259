/*
 * Show and dismiss events fan out to lists of listeners. A generic Builder collects settings
 * before the dialog exists and applies them live afterward. Until create() runs, the builder
 * stores size, gravity, animation, dim, cancel flags and listeners. create() builds the dialog
 * once and hands all of these over, and later setters write straight to the dialog or, through
 * applyWindow(), to its window. The builder also dismisses the dialog when a LifecycleOwner
 * context reaches ON_DESTROY, and clears its own handler callbacks on dismiss.
 */
package com.belbedor.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.belbedor.base.action.AnimAction;
import com.belbedor.base.action.HandlerAction;
import com.belbedor.base.action.KeyboardAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog 基类: a transparent window around the content view, built by {@link Builder}. Show and
 * dismiss listeners receive this dialog.
 */
public class BaseDialog extends AppCompatDialog
        implements HandlerAction, DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The platform keeps one show and one dismiss listener, so the dialog takes both slots and
        // fans events out to its lists; calling setOnShowListener or setOnDismissListener later
        // would replace this hook.
        super.setOnShowListener(this);
        super.setOnDismissListener(this);
    }

    public void addOnShowListener(OnShowListener listener) {
        mShowListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // A copy is iterated so a listener may add listeners while being notified.
        for (OnShowListener listener : new ArrayList<>(mShowListeners)) {
            listener.onShow(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Handler callbacks are cleared before listeners run, so none posted through the dialog
        // fires after it closes.
        removeCallbacks();
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismiss(this);
        }
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    /**
     * B is the concrete builder type, so every setter returns it through an unchecked cast and
     * chained calls keep a subclass's own methods; a subclass passes itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>>
            implements HandlerAction, KeyboardAction, View.OnClickListener {

        private final Context mContext;
        /**
         * Null until create(); each setter checks it to decide between storing a value and
         * applying it to the live dialog.
         */
        private BaseDialog mDialog;
        private View mContentView;

        private int mThemeId;
        /**
         * ANIM_DEFAULT leaves the theme's window animation untouched.
         */
        private int mAnimStyle = AnimAction.ANIM_DEFAULT;
        /**
         * NO_GRAVITY marks that no choice has been made yet: setContentView may fill it from the
         * layout, and the window falls back to CENTER.
         */
        private int mGravity = Gravity.NO_GRAVITY;
        /**
         * WRAP_CONTENT also marks that no choice has been made yet, so setContentView copies the
         * layout's size only over this value.
         */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private boolean mBackgroundDimEnabled = true;

        private final List<OnShowListener> mShowListeners = new ArrayList<>();
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * The layout is inflated into a throw-away parent, so its own width, height and gravity
         * are read; a width or height set on the builder wins.
         */
        public B setContentView(int layoutId) {
            return setContentView(LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                // E.g. a root with layout_width=match_parent turns mWidth from WRAP_CONTENT into
                // MATCH_PARENT, while setWidth(300) called before keeps 300; an explicit
                // setWidth(WRAP_CONTENT) still gets overwritten.
                if (mWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    mWidth = params.width;
                }
                if (mHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    mHeight = params.height;
                }
                // Gravity can only come from FrameLayout params, which the inflation parent
                // produces, and only when the layout sets layout_gravity.
                if (mGravity == Gravity.NO_GRAVITY && params instanceof FrameLayout.LayoutParams
                        && ((FrameLayout.LayoutParams) params).gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                    mGravity = ((FrameLayout.LayoutParams) params).gravity;
                }
            }
            // After create(), a new view also replaces the dialog's content.
            if (mDialog != null) {
                mDialog.setContentView(view);
            }
            return (B) this;
        }

        public B setThemeStyle(int themeId) {
            mThemeId = themeId;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            // Before create() applyWindow() returns at once, so early setters only store the value
            // for create() to apply.
            applyWindow();
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            applyWindow();
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            applyWindow();
            return (B) this;
        }

        /**
         * A window animation style, one of {@link AnimAction} or a style resource.
         */
        public B setAnimStyle(int animStyle) {
            mAnimStyle = animStyle;
            applyWindow();
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            applyWindow();
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            if (mDialog != null) {
                mDialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            // After create(), listeners go to the dialog directly; before, they wait in the
            // builder's lists for create() to copy.
            if (mDialog != null) {
                mDialog.addOnShowListener(listener);
            } else {
                mShowListeners.add(listener);
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            if (mDialog != null) {
                mDialog.addOnDismissListener(listener);
            } else {
                mDismissListeners.add(listener);
            }
            return (B) this;
        }

        /**
         * Makes this builder the click listener of the views; its onClick receives the clicks.
         */
        public B setOnClickListener(View... views) {
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
            return (B) this;
        }

        public B setOnClickListener(int id, View.OnClickListener listener) {
            // Searches the content view, so setContentView must come first or findViewById throws.
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
            return (B) this;
        }

        @Override
        public void onClick(View view) {}

        public BaseDialog create() {
            if (mContentView == null) {
                throw new IllegalArgumentException("are you ok? the content view is not set");
            }
            // Repeat calls return the same dialog, so settings and stored listeners are handed
            // over only once.
            if (mDialog != null) {
                return mDialog;
            }
            // createDialog() lets a subclass supply its own dialog type; mThemeId is 0 unless
            // setThemeStyle() was called.
            mDialog = createDialog(mContext, mThemeId);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            for (OnShowListener listener : mShowListeners) {
                mDialog.addOnShowListener(listener);
            }
            for (OnDismissListener listener : mDismissListeners) {
                mDialog.addOnDismissListener(listener);
            }
            // Clears callbacks posted through the builder's own HandlerAction when the dialog
            // closes, apart from the dialog's callbacks.
            mDialog.addOnDismissListener(dialog -> removeCallbacks());
            // The window exists now, so every stored size, gravity, animation and dim setting is
            // applied in one pass.
            applyWindow();
            // A dialog still open when its activity is destroyed is closed with it.
            if (mContext instanceof LifecycleOwner) {
                ((LifecycleOwner) mContext).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The observer stays registered after a dismissal; dismiss() then sees the
                        // dialog not showing and does nothing.
                        dismiss();
                    }
                });
            }
            return mDialog;
        }

        protected BaseDialog createDialog(Context context, int themeId) {
            return new BaseDialog(context, themeId);
        }

        private void applyWindow() {
            if (mDialog == null) {
                return;
            }
            Window window = mDialog.getWindow();
            if (window == null) {
                return;
            }
            // A transparent window background leaves all drawing to the content view's own
            // background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Width and height are pixel sizes or MATCH_PARENT/WRAP_CONTENT, copied from the
            // layout or set on the builder.
            params.width = mWidth;
            params.height = mHeight;
            // No chosen gravity means CENTER, so a dialog without one sits in the middle of the
            // screen.
            params.gravity = mGravity == Gravity.NO_GRAVITY ? Gravity.CENTER : mGravity;
            // With ANIM_DEFAULT the attribute is left as the theme set it.
            if (mAnimStyle != AnimAction.ANIM_DEFAULT) {
                params.windowAnimations = mAnimStyle;
            }
            if (mBackgroundDimEnabled) {
                // Dim is fixed at half strength when on; off clears the flag so the content behind
                // stays undimmed.
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
            } else {
                params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            }
            window.setAttributes(params);
        }

        public void show() {
            // Showing is skipped when the activity is finishing or destroyed, since its window can
            // no longer host a dialog.
            if (mContext instanceof Activity
                    && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
                return;
            }
            // create() returns the existing dialog on later calls, so show() may be called
            // repeatedly.
            create().show();
        }

        public void dismiss() {
            // Does nothing before create() or while the dialog is hidden.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        public boolean isCreated() {
            return mDialog != null;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public Context getContext() {
            return mContext;
        }

        public View getContentView() {
            return mContentView;
        }

        public <V extends View> V findViewById(int id) {
            // Lookups need a content view; calling this before setContentView throws.
            if (mContentView == null) {
                throw new IllegalStateException("are you ok? the content view is not set");
            }
            return mContentView.findViewById(id);
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        public String getString(int id) {
            return mContext.getString(id);
        }

        public String getString(int id, Object... args) {
            return mContext.getString(id, args);
        }

        public int getColor(int id) {
            return ContextCompat.getColor(mContext, id);
        }

        public Drawable getDrawable(int id) {
            return ContextCompat.getDrawable(mContext, id);
        }
    }
}
