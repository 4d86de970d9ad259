/*
 * A builder inflates a layout and makes the popup once, sizing it from the root's layout params,
 * or WRAP_CONTENT when there are none.
 */
package com.belbedor.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * PopupWindow 基类: a focusable popup around the content view, built by {@link Builder};
 * a touch outside closes it.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        // Focusable lets the popup take key events such as back; outside-touchable lets touches
        // outside reach it.
        setFocusable(true);
        setOutsideTouchable(true);
        // Transparent, so only the content view's own background shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context mContext;
        private View mContentView;
        private BasePopupWindow mPopupWindow;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(int layoutId) {
            // The FrameLayout parent only turns the root's XML size attributes into layout params;
            // the view is not added to it.
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
            return (B) this;
        }

        public BasePopupWindow create() {
            // Made once; a content view set afterward does not reach the existing popup.
            if (mPopupWindow == null) {
                mPopupWindow = new BasePopupWindow(mContext);
                mPopupWindow.setContentView(mContentView);
                ViewGroup.LayoutParams params = mContentView.getLayoutParams();
                mPopupWindow.setWidth(params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setHeight(params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return mPopupWindow;
        }

        public void showAsDropDown(View anchor) {
            create().showAsDropDown(anchor);
        }

        public void dismiss() {
            // Does nothing before create().
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        }

        public Context getContext() {
            return mContext;
        }
    }
}
