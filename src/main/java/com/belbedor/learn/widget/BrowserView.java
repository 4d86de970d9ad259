/*
 * A WebView with scripts, DOM storage, wide viewport and mixed-content compatibility turned on,
 * which follows a lifecycle once setLifecycleOwner is called. It resumes and pauses with the
 * owner, and on destroy it unregisters, stops loading and destroys itself. The two nested clients
 * are also kept in fields so callers can read them back. The view client routes the newer error
 * and URL-loading callbacks into the older signatures, so a subclass needs to override only the
 * older ones.
 */
package com.belbedor.learn.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The app's web view: scripts and storage on, paused and destroyed with the lifecycle it is given.
 */
public class BrowserView extends WebView implements LifecycleEventObserver {

    private BrowserViewClient mViewClient;
    private BrowserChromeClient mChromeClient;

    public BrowserView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode makes pages honour their viewport meta tag
        // and open zoomed out to fit the width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Compatibility mode lets a secure page load some insecure content, such as images, while
        // blocking the rest.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // The observer is added right away. The lifecycle registry then replays events up to the
        // owner's current state, so a resumed owner triggers ON_RESUME at once.
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                onResume();
                // resumeTimers and pauseTimers act on every WebView in the process, not only this
                // one, so pausing here also stops the script timers of other web views.
                resumeTimers();
                break;
            case ON_PAUSE:
                onPause();
                pauseTimers();
                break;
            case ON_DESTROY:
                // The observer is removed first so that no later event reaches a destroyed view.
                // After destroy() the view must not be used again.
                source.getLifecycle().removeObserver(this);
                stopLoading();
                destroy();
                break;
            default:
                break;
        }
    }

    public BrowserViewClient getBrowserViewClient() {
        return mViewClient;
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        mViewClient = client;
        // Both the field and the WebView receive the client, so getBrowserViewClient returns what
        // is actually installed.
        setWebViewClient(client);
    }

    public BrowserChromeClient getBrowserChromeClient() {
        return mChromeClient;
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        mChromeClient = client;
        setWebChromeClient(client);
    }

    /**
     * Page events in the older form: onReceivedError(view, code, description, url) and
     * shouldOverrideUrlLoading(view, url) also get the calls made in the newer forms.
     */
    public static class BrowserViewClient extends WebViewClient {

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures reach the older callback. Errors for sub-resources such as
            // images or scripts are dropped.
            if (request.isForMainFrame()) {
                onReceivedError(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every address itself.
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Because the newer form delegates to the older one, overriding the older method is
            // enough to handle both.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }
    }

    /**
     * Page title, icon and progress for one BrowserView.
     */
    public static class BrowserChromeClient extends WebChromeClient {

        /**
         * The view is only held here so that subclasses can reach it through getBrowserView.
         */
        private final BrowserView mView;

        public BrowserChromeClient(BrowserView view) {
            mView = view;
        }

        public BrowserView getBrowserView() {
            return mView;
        }
    }
}
