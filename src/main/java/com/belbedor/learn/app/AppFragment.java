/*
 * Loading-dialog calls are forwarded to the host AppActivity, so a fragment and its activity share
 * one dialog, which each request shows at onStart and hides at onEnd. onKeyDown is the hook that
 * AppActivity.dispatchKeyEvent calls while this fragment is resumed and visible.
 */
package com.belbedor.learn.app;

import android.view.KeyEvent;

import com.belbedor.base.BaseFragment;
import com.belbedor.learn.action.ToastAction;
import com.belbedor.learn.http.model.RequestHandler;
import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

/**
 * The app's fragment base: toasts, the host activity's loading dialog, the default handling of a
 * request's callbacks, and the key events the host passes on.
 */
public abstract class AppFragment<A extends AppActivity> extends BaseFragment<A>
        implements ToastAction, OnHttpListener<Object> {

    public void showDialog() {
        // getAttachActivity is null once the fragment is detached; the call is then dropped, so a
        // request that ends after that does nothing here.
        A activity = getAttachActivity();
        if (activity != null) {
            activity.showDialog();
        }
    }

    public void showNotCancelDialog() {
        A activity = getAttachActivity();
        if (activity != null) {
            activity.showNotCancelDialog();
        }
    }

    public void hideDialog() {
        A activity = getAttachActivity();
        if (activity != null) {
            activity.hideDialog();
        }
    }

    /** Closes the host activity. */
    public void finish() {
        A activity = getAttachActivity();
        // The call is skipped when the host is already finishing.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void onStart(Call call) {
        showDialog();
    }

    @Override
    public void onSucceed(Object result) {
    }

    /** A reply of the server that is not a success has shown its message already. */
    @Override
    public void onFail(Exception e) {
        if (!(e instanceof RequestHandler.ReplyException)) {
            toast(e != null ? e.getMessage() : null);
        }
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

    /**
     * A key pressed while this fragment is on screen; true when it is handled here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key: AppActivity stops dispatch, and neither the other
        // fragments nor the activity see it.
        return false;
    }
}
