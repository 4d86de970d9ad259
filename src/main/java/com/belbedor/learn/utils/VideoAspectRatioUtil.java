/*
 * Reduces a video's width and height to a ratio string by dividing both by their greatest common
 * divisor, and also gives the plain width/height quotient with a wide-screen test built on it.
 */
package com.belbedor.learn.utils;

/**
 * 视频比例计算工具类
 */
public class VideoAspectRatioUtil {

    /**
     * 获取视频比例
     * @param width 视频宽度
     * @param height 视频高度
     * @return 最简比例字符串，例如 "16:9"
     */
    public static String getAspectRatio(int width, int height) {
        if (width <= 0 || height <= 0) {
            return "未知比例";
        }

        // 计算最大公约数
        int gcd = calculateGCD(width, height);
        int ratioWidth = width / gcd;
        int ratioHeight = height / gcd;

        return ratioWidth + ":" + ratioHeight;
    }

    /**
     * 计算最大公约数（辗转相除法）
     */
    private static int calculateGCD(int a, int b) {
        a = Math.abs(a);
        b = Math.abs(b);
        // Euclid's loop: 1920,1080 → 1080,840 → 840,240 → 240,120 → 120,0, which returns 120.
        while (b != 0) {
            int temp = a % b;
            a = b;
            b = temp;
        }
        return a;
    }

    /**
     * 判断是否为宽屏视频（宽高比大于1.5）
     */
    public static boolean isWideScreen(int width, int height) {
        // 16:9 gives about 1.78 and counts as wide; 4:3 gives about 1.33 and does not; a zero
        // height gives 0 and does not.
        return getAspectRatioValue(width, height) > 1.5f;
    }

    /**
     * 获取比例的浮点值
     * @return 宽/高的比值（如16:9返回1.78），高为0时返回0
     */
    public static float getAspectRatioValue(int width, int height) {
        if (height == 0) return 0;
        return (float) width / height;
    }
}
