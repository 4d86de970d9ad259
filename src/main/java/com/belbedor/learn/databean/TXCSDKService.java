package com.belbedor.learn.databean;

import android.content.Context;

import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.mmkv.MMKV;

/**
 * Sets up the player component: media requests carry the Referer and User-Agent last given by the
 * server (MMKV "first": appReferer, appUserAgent).
 */
public class TXCSDKService {

    public static void init(Context context) {
        MMKV kv = MMKV.mmkvWithID("first");
        String referer = kv.getString("appReferer", "");
        String userAgent = kv.getString("appUserAgent", "");
        if (!StringUtil.isNullOrEmpty(referer)) {
            SuperPlayerGlobalConfig.getInstance().headers.put("Referer", referer);
        }
        if (!StringUtil.isNullOrEmpty(userAgent)) {
            SuperPlayerGlobalConfig.getInstance().headers.put("User-Agent", userAgent);
        }
    }
}
