/*
 * Decides whether a file is an MP3 with three checks in order: the file must exist, be readable
 * and not be a directory; its name must end in .mp3 in any letter case; and its first bytes must
 * start with an ID3 tag or hold an MPEG frame-sync pair. The String overload only turns the path
 * into a File and reuses the same chain.
 */
package com.belbedor.learn.utils;

import com.belbedor.learn.databean.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Mp3FileChecker {

    /**
     * 判断文件是否是MP3类型
     *
     * @param file 要判断的文件
     * @return true: 是MP3文件, false: 不是MP3文件
     */
    public static boolean isMp3File(File file) {
        // 1. 检查文件是否存在且可读
        if (file == null || !file.exists() || file.isDirectory() || !file.canRead()) {
            return false;
        }

        // 2. 检查文件扩展名
        if (!checkMp3Extension(file.getName())) {
            return false;
        }

        // 3. 检查文件头魔数
        return checkMp3MagicNumber(file);
    }

    /**
     * 检查MP3文件扩展名
     *
     * @param fileName 文件名
     * @return true: 扩展名是.mp3
     */
    private static boolean checkMp3Extension(String fileName) {
        // Null or empty names fail here, before toLowerCase would see them.
        if (StringUtil.isNullOrEmpty(fileName)) {
            return false;
        }
        String lowerCaseName = fileName.toLowerCase();
        return lowerCaseName.endsWith(".mp3");
    }

    /**
     * 检查MP3文件的魔数（文件头特征）
     *
     * @param file 要检查的文件
     * @return true: 是有效的MP3文件
     */
    private static boolean checkMp3MagicNumber(File file) {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            byte[] header = new byte[10];
            // One read fills at most 10 bytes and may return fewer, or -1 at end of stream. The
            // checks below therefore use only bytesRead bytes, and fewer than 3 rejects the file.
            int bytesRead = inputStream.read(header);

            if (bytesRead < 3) {
                return false;
            }

            // 检查ID3标签 (ID3v2)
            if (header[0] == 'I' && header[1] == 'D' && header[2] == '3') {
                return true;
            }

            // 检查MPEG帧同步字节
            // MP3帧头通常以0xFF开始，后面跟着0xF (11110000)
            for (int i = 0; i <= bytesRead - 2; i++) {
                if ((header[i] & 0xFF) == 0xFF && (header[i + 1] & 0xF0) == 0xF0) {
                    // 找到了可能的MP3帧头
                    return true;
                }
            }

            return false;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 重载方法：通过文件路径判断是否是MP3文件
     */
    public static boolean isMp3File(String filePath) {
        if (StringUtil.isNullOrEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return isMp3File(file);
    }
}
