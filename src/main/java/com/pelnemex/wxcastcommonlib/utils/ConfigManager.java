/*
 * Loads config.properties from the app assets once into a static Properties object and answers
 * lookups from it; init() must succeed before any getter returns a value.
 */
package com.pelnemex.wxcastcommonlib.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 配置文件管理类，用于读取和管理 assets 目录下的 properties 文件
 */
public class ConfigManager {
    private static final String TAG = "ConfigManager";
    private static final String CONFIG_FILE = "config.properties";
    private static Properties properties;
    private static boolean isInitialized = false;

    /**
     * 初始化配置管理器
     * @param context 应用程序上下文
     */
    public static void init(Context context) {
        // Only a successful load sets the flag, so after a failed load a later init() tries again.
        if (isInitialized) {
            return;
        }

        try {
            properties = new Properties();
            InputStream inputStream = context.getAssets().open(CONFIG_FILE);
            properties.load(inputStream);
            inputStream.close();
            isInitialized = true;
            Log.d(TAG, "配置文件加载成功");
        } catch (IOException e) {
            Log.e(TAG, "配置文件加载失败", e);
        }
    }

    /**
     * 获取配置值
     * @param key 配置键
     * @return 配置值
     */
    public static String getConfig(String key) {
        // Until a load succeeds, every lookup logs an error and returns null, which the
        // two-argument overload replaces with its default.
        if (!isInitialized || properties == null) {
            Log.e(TAG, "配置未初始化，请先调用 init() 方法");
            return null;
        }
        return properties.getProperty(key);
    }

/**
     * 获取配置值，如果不存在则返回默认值
     * @param key 配置键
     * @param defaultValue 默认值
     * @return 配置值或默认值
     */
    public static String getConfig(String key, String defaultValue) {
        String value = getConfig(key);
        return value != null ? value : defaultValue;
    }

    /**
     * 获取AES密钥
     * @return AES密钥字符串
     */
    public static String getAesKey() {
        // Reads the "aes_key" entry; null when that key is absent or the config is not loaded.
        return getConfig("aes_key");
    }
}
