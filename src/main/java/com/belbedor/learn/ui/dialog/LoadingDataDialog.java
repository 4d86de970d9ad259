/*
 * Wraps a platform Dialog that shows the wait_dialog layout in a transparent style, sized from the
 * default display. Callers construct it with an Activity context, call builder() once to create
 * the window, and then toggle it with show, showNotMis and disMiss. Each toggle does nothing when
 * the context is null or its Activity is finishing or destroyed. It also does nothing before
 * builder() has run.
 */
package com.belbedor.learn.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.belbedor.learn.R;

public class LoadingDataDialog {
    private Context mContext;
    private Dialog mLoadingDialog;
    private Display mDisplay;

    public LoadingDataDialog(Context context) {
        mContext = context;
        // The display is captured here because builder() reads its width to size the panel.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public LoadingDataDialog builder() {


        View view = LayoutInflater.from(mContext).inflate(R.layout.wait_dialog, null);
        RelativeLayout loadLayout = view.findViewById(R.id.load_layout);
        mLoadingDialog = new Dialog(mContext, R.style.TransparentStyle);
        mLoadingDialog.setContentView(view);
        // The panel gets 85% of the display width and a fixed height of 600 pixels; on a
        // 1080-pixel-wide display that is (int)(1080 * 0.85) = 918 by 600.
        loadLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * 0.85), 600));

        return this;
    }

    public void show() {
        if (mContext == null) return;
        if (((Activity) mContext).isDestroyed()) return;
        if (((Activity) mContext).isFinishing()) return;
        if (!((Activity) mContext).isFinishing()) {
            // The isShowing check makes repeated show calls harmless.
            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }

    public void showNotMis() {
        if (mContext == null) return;
        if (((Activity) mContext).isDestroyed()) return;
        if (((Activity) mContext).isFinishing()) return;
        if (!((Activity) mContext).isFinishing()) {
            // The cancel flags set here stay on this Dialog, so any later show() call is also
            // non-cancelable.
            if (mLoadingDialog != null) {
                mLoadingDialog.setCanceledOnTouchOutside(false);
                mLoadingDialog.setCancelable(false);
                mLoadingDialog.show();
            }
        }
    }

    public void disMiss() {
        if (mContext == null) return;
        if (((Activity) mContext).isDestroyed()) return;
        if (((Activity) mContext).isFinishing()) return;

        // isShowing prevents dismissing a dialog that was never shown or is already closed.
        if (mLoadingDialog != null && mLoadingDialog.isShowing())
            mLoadingDialog.dismiss();
    }
}
