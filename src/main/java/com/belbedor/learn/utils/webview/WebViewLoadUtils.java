/*
 * Stateless helpers for WebView pages. One builds the address with the login token in its query,
 * and the others each write one error log line in the form the matching WebViewClient callback
 * delivers.
 */
package com.belbedor.learn.utils.webview;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * Helpers for pages loaded in a WebView: the login token on the address, and logging of load errors.
 */
public class WebViewLoadUtils {

    /** Adds token=... to the address's query; the address is kept as it is when either is empty. */
    public static String appendToken(String url, String token) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(token)) {
            return url;
        }
        // For example, "page?a=1" with token "x y" gives "page?a=1&token=x%20y". The token is
        // encoded but the address is used as given, and any existing token parameter is not looked
        // for.
        return url + (url.contains("?") ? "&" : "?") + "token=" + Uri.encode(token);
    }

    public static void logLegacyError(String tag, int errorCode, String description, String failingUrl) {
        Log.e(tag, "load error " + errorCode + " " + description + " " + failingUrl);
    }

    public static void logResourceError(String tag, WebResourceRequest request, WebResourceError error) {
        // Expects the request and error objects of the newer onReceivedError callback. Neither is
        // checked for null.
        Log.e(tag, "resource error " + error.getErrorCode() + " " + error.getDescription() + " " + request.getUrl());
    }

    public static void logHttpError(String tag, WebResourceRequest request, WebResourceResponse errorResponse) {
        Log.e(tag, "http error " + errorResponse.getStatusCode() + " " + request.getUrl());
    }
}
