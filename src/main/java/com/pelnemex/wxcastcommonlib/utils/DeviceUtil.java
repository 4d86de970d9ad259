/*
 * Builds a device identifier from digits derived from Build fields plus a serial value for the
 * device, passed through EncodeUtil.encode. On API 26 and below the serial is Build.SERIAL. On
 * newer releases it is a value from preferences, or else ANDROID_ID, or else a random UUID, and it
 * is saved back so later calls reuse it.
 */
package com.pelnemex.wxcastcommonlib.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.pelnemex.sdk.utils.EncodeUtil;
import com.pelnemex.sdk.utils.PreferenceStore;

import java.util.UUID;

public class DeviceUtil {
    private static final String TAG = DeviceUtil.class.getSimpleName();

    private static final String KEY_UNIQUE_ID = "KEY_UNIQUE_UUID";

    /**
     * Each field adds one digit, its length modulo 10, after a fixed "35"; e.g. a 12-character
     * field adds 2, and withAbi inserts the CPU_ABI digit after BRAND. Any exception, such as a
     * null field, yields an empty string, so the id then rests on the serial alone.
     */
    private static String calculateBuildValue(boolean withAbi) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("35");
            builder.append(Build.BOARD.length() % 10);
            builder.append(Build.BRAND.length() % 10);
            if (withAbi) {
                builder.append(Build.CPU_ABI.length() % 10);
            }
            builder.append(Build.DEVICE.length() % 10);
            builder.append(Build.DISPLAY.length() % 10);
            builder.append(Build.HOST.length() % 10);
            builder.append(Build.ID.length() % 10);
            builder.append(Build.MANUFACTURER.length() % 10);
            builder.append(Build.MODEL.length() % 10);
            builder.append(Build.PRODUCT.length() % 10);
            builder.append(Build.TAGS.length() % 10);
            builder.append(Build.TYPE.length() % 10);
            builder.append(Build.USER.length() % 10);
            return builder.toString();
        } catch (Exception ex) {
            Log.e(TAG, "calculateBuildValue:" + ex.getMessage());
        }
        return "";
    }

    public static String getNewDeviceId(Context context) {
        String id = calculateBuildValue(true) + getOrCreateSerialId(context);
        id = EncodeUtil.encode(id);
        return id;
    }

    private static String getOrCreateSerialId(Context context) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            return Build.SERIAL;
        } else {
            // A stored value wins, so the id stays the same across calls once it has been saved.
            String instanceId = PreferenceStore.getInstance().getString(KEY_UNIQUE_ID);
            Log.d(TAG, "instanceId CACHE: " + instanceId);
            if (!TextUtils.isEmpty(instanceId)) {
                return instanceId;
            }
            try {
                instanceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.d(TAG, "instanceId ANDROID_ID: " + instanceId);
            } catch (Exception e) {
                Log.e(TAG, "getSerialId ANDROID_ID: " + e.getMessage());
            }
            // Falls back to a random UUID when ANDROID_ID is empty or its lookup threw.
            if (TextUtils.isEmpty(instanceId)) {
                instanceId = UUID.randomUUID().toString();
                Log.d(TAG, "instanceId UUID: " + instanceId);
            }
            try {
                // A failed save is only logged; the value is still returned, but a later call may
                // produce a different one.
                PreferenceStore.getInstance().putString(KEY_UNIQUE_ID, instanceId);
            } catch (Exception e) {
                Log.e(TAG, "getSerialId SAVE: " + e.getMessage());
            }
            return instanceId;
        }
    }
}
