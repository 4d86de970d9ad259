/*
 * Keeps one Lebo receiver as the cast target. Building the singleton sets the SDK's browse
 * listener and starts a browse, and that listener stores the first entry of the first successful,
 * non-empty result list. Later results never replace the receiver, and getSelectInfo returns null
 * until one arrives.
 */
package com.belbedor.learn.utils.lebo;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Lebo receivers: browses once when first used and keeps the first receiver found as the one to
 * cast to. It stays null while no receiver has been found.
 */
public class DeviceManager {

    private static DeviceManager sInstance;
    /**
     * volatile because the browse callback writes it and callers read it without a lock, possibly
     * on other threads.
     */
    private volatile LelinkServiceInfo mSelectInfo;

    public static synchronized DeviceManager getInstance() {
        if (sInstance == null) {
            sInstance = new DeviceManager();
        }
        return sInstance;
    }

    private DeviceManager() {
        LelinkSourceSDK.getInstance().setBrowseResultListener((resultCode, list) -> {
            // The null check makes the first pick stick, even when later lists are ordered
            // differently or no longer contain that receiver.
            if (resultCode == IBrowseListener.BROWSE_SUCCESS && list != null && !list.isEmpty() && mSelectInfo == null) {
                mSelectInfo = list.get(0);
            }
        });
        LelinkSourceSDK.getInstance().startBrowse();
    }

    public LelinkServiceInfo getSelectInfo() {
        return mSelectInfo;
    }
}
