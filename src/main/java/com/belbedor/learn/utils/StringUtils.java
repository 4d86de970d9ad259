/*
 * Compares dot-separated numeric versions, returning -1, 0 or 1, and reads the app's own version
 * name from the PackageManager, giving an empty string when the name is missing or the lookup
 * fails.
 */
package com.belbedor.learn.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class StringUtils {

    /**
     * 比较两个版本号
     *
     * @param v1 版本号1
     * @param v2 版本号2
     * @return
     * -1：v1小于v2
     * 0：v1等于v2
     * 1：v1大于v2
     * 注意：v1、v2是固定格式不变的
     */
    public static int compareVersion(String v1, String v2) {
        // A null or empty value on either side counts as equal, not as an error.
        if (v1 == null || v1.length() == 0 || v2 == null || v2.length() == 0) {
            return 0;
        }

        if (v1.equals(v2)) {
            return 0;
        }

        // 使用"."符号分割
        String[] versionArr1 = v1.split("\\.");
        String[] versionArr2 = v2.split("\\.");
        int index = 0;
        // 获取最小长度值
        int minLen = Math.min(versionArr1.length, versionArr2.length);
        int diff = 0;
        // Parts are compared left to right as integers, so 1.10.0 is greater than 1.9.1. Each part
        // must be a plain integer, or parseInt throws NumberFormatException.
        while (index < minLen) {
            // 比较相同位置的版本号的差值，也就是数值相减
            diff = Integer.parseInt(versionArr1[index]) - Integer.parseInt(versionArr2[index]);
            if (diff != 0) {
                /*
                 * 如果出现差值则直接跳出，比如：
                 * v1 = 1.10.0;
                 * v2 = 1.9.1;
                 * 上述就是 10 和 9 比较的差值，直接跳出
                 */
                break;
            }
            // 比较下一组的值
            index++;
        }

        /*
         * 说明：
         * 版本长度不相同，但是在上面的版本比较中，版本号完全相同，比如：
         * v1 = 1.2.1.0;
         * v2 = 1.2.1;
         * 上面的版本号则是完全相同
         */
        if (diff == 0) {
            // 如果位数不一致，比较多余位数
            for (int i = index; i < versionArr1.length; i++) {
                if (Integer.parseInt(versionArr1[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < versionArr2.length; i++) {
                if (Integer.parseInt(versionArr2[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    /**
     * 获取当前版本名称
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        // Any exception, including NameNotFoundException, is swallowed and the starting empty
        // string is returned.
        try {
            // ---get the package info---
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }
}
