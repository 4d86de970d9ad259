/*
 * Stateless device and market helpers: startMarket is reached through the shared instance from
 * getTools, and the rest are static.
 */
package com.belbedor.learn.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;

/**
 * Opens the app's page in the app market, and answers questions about the device.
 */
public class MarketUtils {

    private static final MarketUtils TOOLS = new MarketUtils();

    public static MarketUtils getTools() {
        return TOOLS;
    }

    /** Opens this app's page in the installed app market; false when no market can open it. */
    public boolean startMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets a context that is not an activity start the market screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The device's maker and model, e.g. "Xiaomi 2201123C". */
    public static String getDeviceModel(Context context) {
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String brand = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        // The maker is prefixed only when the model does not already start with it, ignoring case;
        // maker "Acme" with model "X1" gives "Acme X1", model "acme X1" stays as it is, and an
        // empty maker returns the model alone.
        return model.toLowerCase().startsWith(brand.toLowerCase()) ? model : (brand + " " + model).trim();
    }

    public static boolean isTablet(Context context) {
        // Screens in the large and extra-large size classes count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLandscapeMode(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isWechatInstalled(Context context) {
        try {
            // Checks presence by looking up the package name; NameNotFoundException means the
            // package is not installed.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
