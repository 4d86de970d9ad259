/*
 * Immutable share-panel entry built with an icon, a label and a Platform; a receiver has to check
 * getSharePlatform() for null before sharing and handle that case as copying the link.
 */
package com.belbedor.learn.databean;

import android.graphics.drawable.Drawable;

import com.belbedor.umeng.Platform;

/**
 * One entry of the share panel; the platform is null for "copy link".
 */
public class ShareBean {
    private final Drawable shareIcon;
    private final String shareName;
    private final Platform sharePlatform;

    public ShareBean(Drawable shareIcon, String shareName, Platform sharePlatform) {
        this.shareIcon = shareIcon;
        this.shareName = shareName;
        this.sharePlatform = sharePlatform;
    }

    public Drawable getShareIcon() {
        return shareIcon;
    }

    public String getShareName() {
        return shareName;
    }

    public Platform getSharePlatform() {
        return sharePlatform;
    }
}
