/*
 * Injects one script into the page that is in the web view at the moment of the call. The script
 * listens for media play events and pauses every other audio or video element.
 */
package com.belbedor.learn.utils.webview;

import android.util.Log;
import android.webkit.WebView;

/**
 * Audio and video inside a loaded page: once installed on a page, starting one media element pauses
 * every other one, so two recordings never play over each other.
 */
public class WebViewMediaController {

    /**
     * The window flag stops a second install on the same page from adding a second listener. A new
     * page load starts without the flag, so the bridge must be installed again after each load.
     * The listener uses the capture phase because media play events do not bubble.
     */
    private static final String BRIDGE = "(function(){if(window.__mediaBridge)return;window.__mediaBridge=true;"
            + "document.addEventListener('play',function(e){var m=document.querySelectorAll('audio,video');"
            + "for(var i=0;i<m.length;i++){if(m[i]!==e.target)m[i].pause();}},true);})();";

    public static void installMediaBridge(WebView webView, String tag) {
        if (webView == null) {
            return;
        }
        webView.evaluateJavascript(BRIDGE, null);
        Log.d(tag, "media bridge installed");
    }
}
