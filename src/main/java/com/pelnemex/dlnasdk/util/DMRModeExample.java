/*
 * Shows the mode switches by delegating to DMRModeConfig and logging around each change. All state
 * read or written here is that class's single static flag, so these calls change the mode for
 * every reader in the process.
 */
package com.pelnemex.dlnasdk.util;

import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

/**
 * DMR模式使用示例
 * 展示如何配置不同的DMR工作模式
 */
public class DMRModeExample {
    private static final String TAG = "DMRModeExample";
    
    /**
     * 配置DMR为仅接收模式
     * 可以避免HTTP连接问题和线程池锁问题
     */
    public static void configureAsDMROnly() {
        WXCastLog.d(TAG, "Configuring as DMR only mode...");
        
        // 设置为DMR仅接收模式
        DMRModeConfig.setDMROnlyMode(true);
        
        // These lines only print fixed text; nothing in this method checks that searching or pool
        // behaviour actually changes.
        WXCastLog.d(TAG, "DMR Only Mode configured:");
        WXCastLog.d(TAG, "- Will not search for other devices");
        WXCastLog.d(TAG, "- Will only respond to search requests");
        WXCastLog.d(TAG, "- Will avoid HTTP connection issues");
        WXCastLog.d(TAG, "- Will avoid thread pool lock conflicts");
    }
    
    /**
     * 配置DMR为完整UPnP模式
     * 设备既可以接收控制，也可以发现和控制其他设备
     */
    public static void configureAsFullUPnP() {
        WXCastLog.d(TAG, "Configuring as Full UPnP mode...");
        
        // 设置为完整UPnP模式
        DMRModeConfig.setDMROnlyMode(false);
        
        WXCastLog.d(TAG, "Full UPnP Mode configured:");
        WXCastLog.d(TAG, "- Will search for other devices");
        WXCastLog.d(TAG, "- Can control other devices");
        WXCastLog.d(TAG, "- Full UPnP functionality");
    }
    
    /**
     * 检查当前配置
     */
    public static void checkCurrentMode() {
        // The first two values always come out opposite, since both are derived from one boolean.
        WXCastLog.d(TAG, "Current DMR Mode Status:");
        WXCastLog.d(TAG, "- DMR Only Mode: " + DMRModeConfig.isDMROnlyMode());
        WXCastLog.d(TAG, "- Control Point Enabled: " + DMRModeConfig.isControlPointEnabled());
        WXCastLog.d(TAG, "- Description: " + DMRModeConfig.getModeDescription());
    }
    
    /**
     * 从系统属性初始化配置
     */
    public static void initializeFromSystemProperties() {
        WXCastLog.d(TAG, "Initializing DMR mode from system properties...");
        DMRModeConfig.initFromSystemProperties();
        WXCastLog.d(TAG, "Current mode: " + DMRModeConfig.getModeDescription());
    }
    
    /**
     * 演示如何根据应用场景选择合适的模式
     */
    public static void demonstrateUsage() {
        // Leaves the mode set to DMR-only when it returns, whatever it was before.
        WXCastLog.d(TAG, "=== DMR Mode Usage Demonstration ===");
        
        // 检查当前模式
        checkCurrentMode();
        
        // 配置为DMR仅接收模式
        configureAsDMROnly();
        checkCurrentMode();
        
        WXCastLog.d(TAG, "=== Demonstration Complete ===");
    }
    
    /**
     * 重置为默认配置
     */
    public static void resetToDefault() {
        // Same effect on the mode as configureAsDMROnly, because resetToDefault sets DMR-only and
        // writes the system property too.
        WXCastLog.d(TAG, "Resetting to default configuration...");
        DMRModeConfig.resetToDefault();
        WXCastLog.d(TAG, "Reset to default: " + DMRModeConfig.getModeDescription());
    }
}
