/*
 * Builds on BaseActivity. initLayout wires the title bar found in the content view to this
 * activity's click callbacks and applies the ImmersionBar status bar settings. As its own
 * OnHttpListener, the activity shows the shared loading dialog at onStart and hides it at onEnd,
 * and onFail toasts errors other than server replies. Key presses are offered to visible
 * AppFragments before the normal dispatch.
 */
package com.belbedor.learn.app;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belbedor.base.BaseActivity;
import com.belbedor.learn.R;
import com.belbedor.learn.action.TitleBarAction;
import com.belbedor.learn.action.ToastAction;
import com.belbedor.learn.http.model.RequestHandler;
import com.belbedor.learn.ui.dialog.DialogShowUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

/**
 * The app's activity base: the title bar and the immersive status bar, toasts, a loading dialog
 * shown while requests run, and the default handling of a request's callbacks.
 */
public abstract class AppActivity extends BaseActivity
        implements ToastAction, TitleBarAction, OnHttpListener<Object> {

    private TitleBar mTitleBar;
    private ImmersionBar mImmersionBar;

    @Override
    protected void initLayout() {
        super.initLayout();
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        // The title bar is handed to ImmersionBar only when the status bar is immersive, that is,
        // when content is drawn under it.
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            if (titleBar != null) {
                ImmersionBar.setTitleBar(this, titleBar);
            }
        }
    }

    /** Whether the status bar is immersive. */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /** Whether the status bar text is dark. */
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @NonNull
    public ImmersionBar getStatusBarConfig() {
        // The config is built once and cached. A subclass changes it by overriding
        // createStatusBarConfig, which runs on the first call.
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    @NonNull
    protected ImmersionBar createStatusBarConfig() {
        // statusBarDarkFont follows isStatusBarDarkFont, so a subclass switches the font colour by
        // overriding that method.
        return ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont())
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f);
    }

    public Activity getActivity() {
        return this;
    }

    /** A text extra of the intent that started this screen; null when there is none. */
    public String getString(String name) {
        // Only String extras are read, so a value UiManager put as an Integer yields null here.
        return getIntent().getStringExtra(name);
    }

    @Override
    public TitleBar getTitleBar() {
        // A failed search is not cached, so a screen without a bar searches its whole content view
        // again on every call.
        if (mTitleBar == null) {
            mTitleBar = obtainTitleBar(findViewById(android.R.id.content));
        }
        return mTitleBar;
    }

    @Override
    public void setTitle(CharSequence title) {
        // The window title is set as well as the bar's text.
        super.setTitle(title);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    @Override
    public void onLeftClick(View view) {
        // The left title-bar button acts like the back key.
        onBackPressed();
    }

    /** Shows the loading dialog; the back key closes it. */
    public void showDialog() {
        DialogShowUtil.dialogShow(this);
    }

    /** Shows the loading dialog, which the back key does not close. */
    public void showNotCancelDialog() {
        DialogShowUtil.dialogShowNotMis(this);
    }

    public void hideDialog() {
        DialogShowUtil.dialogDisMis(this);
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
        // Any other failure toasts its message, and a null exception passes null to the toast.
        if (!(e instanceof RequestHandler.ReplyException)) {
            toast(e != null ? e.getMessage() : null);
        }
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

    /**
     * A pressed key goes first to the fragments on screen (see {@link AppFragment#onKeyDown}).
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is offered, so a fragment sees each press once and not its release.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                // The resumed and not-hidden checks keep back-stack and hidden fragments from
                // taking keys. The first fragment that returns true ends dispatch, and the
                // activity then never sees the key.
                if (fragment instanceof AppFragment && fragment.isResumed() && !fragment.isHidden()
                        && ((AppFragment<?>) fragment).onKeyDown(event.getKeyCode(), event)) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so that it does not outlive the
        // activity's window.
        DialogShowUtil.dialogDisMis(this);
        super.onDestroy();
    }
}
