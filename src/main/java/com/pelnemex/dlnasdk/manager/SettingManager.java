/*
 * Reads renderer settings from the MMKV store with id "dlna_setting", looking the store up on
 * every read so the latest stored values are returned. A missing key falls back to the default
 * passed to that decode call.
 */
package com.pelnemex.dlnasdk.manager;

import android.os.Build;

import com.tencent.mmkv.MMKV;

/**
 * The renderer settings kept in MMKV: whether this phone is offered as renderer (default on) and
 * as media server (default off), and the renderer's name (default the phone's model).
 */
public class SettingManager {
    private static final SettingManager INSTANCE = new SettingManager();

    public static SettingManager getInstance() {
        return INSTANCE;
    }

    private MMKV store() {
        return MMKV.mmkvWithID("dlna_setting");
    }

    public boolean getRenderOn() {
        return store().decodeBool("render_on", true);
    }

    public boolean getDmsOn() {
        return store().decodeBool("dms_on", false);
    }

    public String getRenderName() {
        return store().decodeString("render_name", Build.MODEL);
    }
}
