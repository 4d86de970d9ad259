// Stand-in for the CSJ (Pangle) ad SDK's TTAdSdk. No ad service exists here: the SDK is never ready, and an ad
// requested anyway fails through its listener.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static boolean isSdkReady() {
        return false;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
