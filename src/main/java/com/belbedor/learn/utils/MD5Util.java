/*
 * Computes MD5 digests of strings, taken as UTF-8 bytes, or of whole file contents, and writes
 * them as lowercase hex. The 16-byte digest becomes 32 characters. Empty input, a missing file and
 * every caught failure return an empty string instead of throwing, so callers cannot tell a failed
 * hash from empty input.
 */
package com.belbedor.learn.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    private static final String ALGORITHM_MD5 = "MD5";
    private static final String CHARSET_UTF8 = "UTF-8";
    private static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    /**
     * 字符串MD5加密
     * @param input 需要加密的字符串
     * @return MD5加密后的字符串（小写）
     */
    public static String encryptString(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }

        try {
            MessageDigest digest = MessageDigest.getInstance(ALGORITHM_MD5);
            byte[] bytes = input.getBytes(CHARSET_UTF8);
            digest.update(bytes);
            return bytesToHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 字符串MD5加密（支持大小写）
     * @param input 需要加密的字符串
     * @param isUpperCase 是否返回大写结果
     * @return MD5加密后的字符串
     */
    public static String encryptString(String input, boolean isUpperCase) {
        String result = encryptString(input);
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        // Upper-casing only affects the letters a to f in the hex text.
        return isUpperCase ? result.toUpperCase() : result;
    }

    /**
     * 文件MD5加密
     * @param file 需要加密的文件
     * @return MD5加密后的字符串（小写）
     */
    public static String encryptFile(File file) {
        if (file == null || !file.exists() || !file.isFile()) {
            return "";
        }

        FileInputStream fis = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(ALGORITHM_MD5);
            fis = new FileInputStream(file);
            // The file is read in 8192-byte chunks, so memory use stays fixed whatever the file
            // size.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                // Passing length hashes only the bytes actually read, which matters for a final
                // partial chunk.
                digest.update(buffer, 0, length);
            }
            return bytesToHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // The stream is closed on success and on both failure returns.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 字节数组转十六进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }

        char[] hexChars = new char[bytes.length * 2];
        int value;
        for (int i = 0, index = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns the signed byte into 0-255, so the shifts index within the
            // table. For example, byte -85 becomes 171; 171 >>> 4 = 10 gives 'a' and 171 & 0x0F =
            // 11 gives 'b', so the output is "ab".
            value = bytes[i] & 0xFF;
            hexChars[index++] = HEX_CHARS[value >>> 4];
            hexChars[index++] = HEX_CHARS[value & 0x0F];
        }
        return new String(hexChars);
    }
}
