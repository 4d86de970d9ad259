/*
 * Keeps one process-wide flag that chooses between only answering as a renderer and also running a
 * control point. The flag is mirrored into the JVM system property "dlna.dmr.only". It starts in
 * DMR-only mode until one of the setters changes it.
 */
package com.pelnemex.dlnasdk.util;

import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

/**
 * DMR工作模式配置类
 * 用于配置设备是仅作为DMR接收设备，还是也能作为控制点发现其他设备
 */
public class DMRModeConfig {
    private static final String TAG = "DMRModeConfig";
    
    // 系统属性键
    private static final String DMR_ONLY_PROPERTY = "dlna.dmr.only";

    private static boolean enableControlPoint = false;

    public static void initFromSystemProperties() {
        // parseBoolean accepts only "true" in any case. An unset property therefore means
        // DMR-only, while "false" or any other text, such as "yes", turns the control point on.
        String value = System.getProperty(DMR_ONLY_PROPERTY, "true");
        enableControlPoint = !Boolean.parseBoolean(value);
        
        WXCastLog.d(TAG, "DMR mode initialized from system properties: " + 
                   (enableControlPoint ? "Full UPnP" : "DMR only"));
    }

    public static void setDMROnlyMode(boolean dmrOnly) {
        enableControlPoint = !dmrOnly;
        // Writing the property too lets a later initFromSystemProperties in this process restore
        // the same choice.
        System.setProperty(DMR_ONLY_PROPERTY, String.valueOf(dmrOnly));
        
        WXCastLog.d(TAG, "DMR mode set to: " + (dmrOnly ? "DMR only" : "Full UPnP"));
    }

    public static boolean isControlPointEnabled() {
        return enableControlPoint;
    }

    public static boolean isDMROnlyMode() {
        return !enableControlPoint;
    }

    public static void resetToDefault() {
        setDMROnlyMode(true);
    }

    public static String getModeDescription() {
        if (isDMROnlyMode()) {
            return "DMR Only Mode - Only responds to search requests, does not discover other devices";
        } else {
            return "Full UPnP Mode - Can discover and control other devices";
        }
    }
}
