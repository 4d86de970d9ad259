/*
 * Pairs each platform with its Umeng SHARE_MEDIA value and an app package name; the accessors are
 * package-private and are read by UmengClient.
 */
package com.belbedor.umeng;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享和登录的平台, each with the Umeng platform it stands for and the package of its app.
 */
public enum Platform {

    /** 微信 */
    WECHAT(SHARE_MEDIA.WEIXIN, "com.tencent.mm"),

    /** 微信朋友圈 */
    CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE, "com.tencent.mm");

    private final SHARE_MEDIA mThirdParty;
    /**
     * Both constants carry the same package, so an installed-app check gives one answer for both.
     */
    private final String mPackageName;

    Platform(SHARE_MEDIA thirdParty, String packageName) {
        mThirdParty = thirdParty;
        mPackageName = packageName;
    }

    SHARE_MEDIA getThirdParty() {
        return mThirdParty;
    }

    String getPackageName() {
        return mPackageName;
    }
}
