/*
 * Validates and repairs media URLs and classifies them by scheme. validateAndFixLiveURL trims the
 * input and rejects it unless it starts with a SUPPORTED_PROTOCOLS entry plus "://". preprocessURL
 * then turns whitespace runs into %20, and encodeSpecialCharacters percent-encodes everything
 * after the host through encodePath and encodeQueryString. The result must construct a
 * java.net.URI; if it does not, fixURL rewrites it once and the check is repeated. The encoding
 * helpers log and return their input when they throw, while fixURL returns null instead.
 */
package com.pelnemex.dlnasdk.util;

import android.text.TextUtils;

import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

public class URLUtils {

    private static final String TAG = "URLUtils";

    /**
     * Matched case-insensitively as a prefix followed by "://" in hasValidProtocol, so this list
     * decides what validateAndFixLiveURL accepts.
     */
    private static final String[] SUPPORTED_PROTOCOLS = {
            "http", "https", "rtsp", "rtmp", "hls", "m3u8", "file"
    };

    // URL编码模式
    private static final Pattern URL_ENCODE_PATTERN = Pattern.compile(
            "[^a-zA-Z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]"
    );

    /**
     * 编码路径部分
     *
     * @param path 原始路径
     * @return 编码后的路径
     */
    private static String encodePath(String path) {
        // Example: "/a%20b/c d" URL-encodes to "%2Fa%2520b%2Fc+d". Turning "+" into "%20", "%2F"
        // into "/" and "%25" into "%" gives "/a%20b/c%20d", so the %20 written by preprocessURL is
        // not encoded a second time.
        try {
            // 分离查询参数
            String[] parts = path.split("\\?", 2);
            String pathPart = parts[0];
            // The "?" is put back because encodeQueryString only rewrites strings that start with
            // it.
            String queryPart = parts.length > 1 ? "?" + parts[1] : "";

            // 编码路径：只编码必要的字符
            String encodedPath = URLEncoder.encode(pathPart, "UTF-8")
                    .replace("+", "%20")
                    .replace("%2F", "/")     // 保留路径分隔符
                    .replace("%3A", ":")     // 保留冒号
                    .replace("%40", "@")     // 保留@
                    .replace("%25", "%");    // 保留已编码的字符

            // 如果有查询参数，也需要编码
            if (!queryPart.isEmpty()) {
                return encodedPath + encodeQueryString(queryPart);
            }

            return encodedPath;

        } catch (Exception e) {
            WXCastLog.w(TAG, "Error encoding path: " + e.getMessage());
            return path;
        }
    }

    /**
     * 编码查询字符串
     */
    private static String encodeQueryString(String queryString) {
        // Each key, value and bare parameter is URL-encoded with "+" turned into "%20", keeping
        // the "&" separators and the first "=" of each pair; "?q=a b&x" becomes "?q=a%20b&x".
        try {
            if (queryString.startsWith("?")) {
                String[] params = queryString.substring(1).split("&");
                StringBuilder encoded = new StringBuilder("?");

                for (int i = 0; i < params.length; i++) {
                    if (i > 0) encoded.append("&");

                    String param = params[i];
                    if (param.contains("=")) {
                        // Splitting only at the first "=" keeps "k=a=b" as value "a=b", and that
                        // inner "=" is restored after encoding.
                        String[] keyValue = param.split("=", 2);
                        String key = URLEncoder.encode(keyValue[0], "UTF-8")
                                .replace("+", "%20");
                        String value = keyValue.length > 1 ?
                                URLEncoder.encode(keyValue[1], "UTF-8")
                                        .replace("+", "%20")
                                        .replace("%3D", "=")
                                        .replace("%26", "&") : "";
                        encoded.append(key).append("=").append(value);
                    } else {
                        encoded.append(URLEncoder.encode(param, "UTF-8")
                                .replace("+", "%20"));
                    }
                }

                return encoded.toString();
            }

            return queryString;

        } catch (Exception e) {
            WXCastLog.w(TAG, "Error encoding query string: " + e.getMessage());
            return queryString;
        }
    }

    /**
     * 编码特殊字符
     */
    private static String encodeSpecialCharacters(String url) {
        try {
            // 分离协议
            if (url.contains("://")) {
                String[] parts = url.split("://", 2);
                String protocol = parts[0];
                String rest = parts[1];

                // 分离主机部分和路径部分
                int slashIndex = rest.indexOf('/');
                if (slashIndex > 0) {
                    String host = rest.substring(0, slashIndex);
                    String path = rest.substring(slashIndex);

                    // 编码路径部分
                    String encodedPath = encodePath(path);

                    return protocol + "://" + host + encodedPath;
                }

                return protocol + "://" + rest;
            }

            return url;

        } catch (Exception e) {
            WXCastLog.w(TAG, "Error encoding special characters: " + e.getMessage());
            return url;
        }
    }

    // 修复URL的辅助方法
    private static String fixURL(String url) {
        // Runs of two or more slashes not preceded by ":" collapse to exactly two ("a///b" becomes
        // "a//b"), which leaves the scheme's "//" alone. A thrown exception yields null, which the
        // caller treats as unfixable.
        try {
            // 如果缺少协议，添加http://
            if (!url.contains("://")) {
                if (url.startsWith("//")) {
                    return "http:" + url;
                } else if (url.startsWith("/")) {
                    return "http://localhost" + url;
                } else {
                    return "http://" + url;
                }
            }

            // 修复重复的斜杠
            String fixedUrl = url.replaceAll("([^:])//+", "$1//");

            // 确保协议格式正确
            for (String protocol : SUPPORTED_PROTOCOLS) {
                fixedUrl = fixedUrl.replaceAll(protocol + "://([^/])", protocol + "://$1");
            }

            return fixedUrl;

        } catch (Exception e) {
            WXCastLog.w(TAG, "Error fixing URL: " + e.getMessage());
            return null;
        }
    }

    /**
     * 获取URL的协议
     */
    public static String getProtocol(String url) {
        if (TextUtils.isEmpty(url) || !url.contains("://")) {
            return null;
        }

        return url.substring(0, url.indexOf("://"));
    }

    /**
     * 检查URL是否为直播流地址
     *
     * @param url 网络地址
     * @return 是否为直播流地址
     */
    public static boolean isLiveStreamURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        String lowerUrl = url.toLowerCase();

        return lowerUrl.startsWith("rtsp://") ||
                lowerUrl.startsWith("rtmp://") ||
                lowerUrl.startsWith("hls://") ||
                lowerUrl.startsWith("m3u8://") ||
                ((lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://"))
                        && (lowerUrl.contains(".m3u8") ||
                        lowerUrl.contains(".flv") ||
                        lowerUrl.contains("live") ||
                        lowerUrl.contains("stream")));
    }

    /**
     * 检查URL是否包含有效协议
     *
     * @param url URL字符串
     * @return 是否有有效协议
     */
    private static boolean hasValidProtocol(String url) {
        for (String protocol : SUPPORTED_PROTOCOLS) {
            if (url.toLowerCase().startsWith(protocol + "://")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 预处理URL，处理常见问题
     */
    private static String preprocessURL(String url) {
        // 1. 替换空格为%20
        String processed = url.replaceAll("\\s+", "%20");

        // 2. 处理特殊字符编码
        processed = encodeSpecialCharacters(processed);

        return processed;
    }

    /**
     * 验证并修复直播流URL
     *
     * @param url 原始URL
     * @return 修复后的URL，如果无法修复返回null
     */
    public static String validateAndFixLiveURL(String url) {
        // The returned string is the processed one, so it can differ from the input even when
        // nothing needed fixing.
        if (TextUtils.isEmpty(url)) {
            WXCastLog.w(TAG, "URL is null or empty");
            return null;
        }

        String trimmedUrl = url.trim();

        // 1. 检查协议
        if (!hasValidProtocol(trimmedUrl)) {
            WXCastLog.w(TAG, "URL has no valid protocol: " + trimmedUrl);
            return null;
        }

        // 2. 预处理URL（编码等）
        String processedUrl = preprocessURL(trimmedUrl);

        try {
            // 3. 尝试URI解析
            new URI(processedUrl);
            WXCastLog.d(TAG, "URL validation successful: " + processedUrl);
            return processedUrl;

        } catch (URISyntaxException e) {
            WXCastLog.w(TAG, "URI parsing failed, trying to fix: " + e.getMessage());

            // fixURL gets a single attempt, and a null result or a second parse failure ends in
            // null.
            String fixedUrl = fixURL(processedUrl);
            if (fixedUrl != null) {
                try {
                    new URI(fixedUrl);
                    WXCastLog.d(TAG, "URL fixed successfully: " + fixedUrl);
                    return fixedUrl;
                } catch (URISyntaxException e2) {
                    WXCastLog.e(TAG, "URL fixing failed: " + e2.getMessage());
                }
            }

            return null;
        }
    }
}
