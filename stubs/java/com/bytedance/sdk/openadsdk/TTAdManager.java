// Stand-in for the CSJ ad SDK's TTAdManager: its ad loaders fail every request (no ad service here).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        // Fails at once, before loadSplashAd returns, and ignores the timeout; the real SDK
        // answers asynchronously after its request.
        return (adSlot, listener, timeout) ->
                listener.onSplashLoadFail(new CSJAdError(-1, "no ad service for code id " + adSlot.getCodeId()));
    }
}
