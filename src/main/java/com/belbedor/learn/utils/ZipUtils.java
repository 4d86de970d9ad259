/*
 * Writes a list of files and folders into one zip archive, keeping each folder's structure under
 * its own name. compressFiles opens the stream and hands each source to addFileToZip, which
 * recurses through folders and shares one list of entry names with getUniqueEntryName, so clashing
 * names get a numbered suffix. Each file is read twice, once by calculateFileCrc32 and once to
 * write its data, because the entry's size and CRC are set before writing. Any exception deletes
 * the partial archive and makes the call return false.
 */
package com.belbedor.learn.utils;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    private static final String TAG = "ZipCompressor";
    // 读写缓冲区大小
    private static final int BUFFER_SIZE = 8192;
    // 同名文件/目录的后缀格式（如 "文件名(1).txt"）
    private static final String DUPLICATE_SUFFIX = "(%d)";
    // 压缩等级（平衡速度和压缩率）
    private static final int COMPRESS_LEVEL = 6;

    /**
     * 核心压缩方法 —— 支持多文件/文件夹、同名处理、保留文件夹结构
     * @param sourceFiles 待压缩的文件/文件夹列表
     * @param targetZip 压缩包存储路径
     * @return true=压缩成功，false=失败
     */
    public static boolean compressFiles(List<File> sourceFiles, File targetZip) {
        // 入参校验
        if (sourceFiles.isEmpty()) {
            return false;
        }
        // 确保压缩包所在目录存在
        File parentDir = targetZip.getParentFile();
        if (parentDir != null && !parentDir.exists()) {
            // If the parent folder cannot be created, false is returned without opening a stream.
            if (!parentDir.mkdirs()) {
                return false;
            }
        }

        ZipOutputStream zos = null;
        try {
            // 初始化压缩流
            FileOutputStream fos = new FileOutputStream(targetZip);
            zos = new ZipOutputStream(fos);
            // 设置压缩等级
            zos.setLevel(COMPRESS_LEVEL);

            // Shared across all sources, so two sources passed directly with the same name, such
            // as a/x.txt and b/x.txt, become x.txt and x(1).txt.
            List<String> addedEntryNames = new ArrayList<>();

            for (File sourceFile : sourceFiles) {
                // Missing sources are skipped with a warning and do not make the call fail.
                if (!sourceFile.exists()) {
                    Log.w(TAG, "文件不存在，跳过：" + sourceFile.getAbsolutePath());
                    continue;
                }
                // 初始根路径 = 文件名/文件夹名
                String rootRelativePath = sourceFile.getName();
                addFileToZip(sourceFile, rootRelativePath, zos, addedEntryNames);
            }

            zos.finish();
            Log.i(TAG, "压缩成功：" + targetZip.getAbsolutePath());
            return true;

        } catch (Exception e) {
            Log.e(TAG, "压缩失败", e);
            // 压缩失败，清理目标zip（避免损坏的zip残留）
            if (targetZip.exists() && !targetZip.delete()) {
                Log.w(TAG, "删除损坏的 Zip 文件失败：" + targetZip.getAbsolutePath());
            }
            return false;
        } finally {
            // 关闭压缩流，关闭时的异常只记录日志，不覆盖原始异常
            if (zos != null) {
                // close runs even if finish throws; errors from either are only logged, so the
                // return value reflects the main body.
                try {
                    // 压缩内容全部写完后调用 finish()确保所有数据都被写入
                    zos.finish();
                } catch (IOException e) {
                    Log.e(TAG, "ZipOutputStream finish 失败", e);
                } finally {
                    try {
                        // 关闭流
                        zos.close();
                    } catch (IOException e) {
                        Log.e(TAG, "ZipOutputStream 关闭失败", e);
                    }
                }
            }
        }
    }

    /**
     * 递归添加文件/文件夹到Zip（处理同名、保留文件夹结构）
     * @param source 待添加的文件/文件夹
     * @param ancestorDirName Entry的相对路径（文件夹会补上/结尾）
     * @param zos Zip输出流
     * @param addedEntryNames 已添加的Entry名称（处理同名）
     */
    private static void addFileToZip(File source, String ancestorDirName, ZipOutputStream zos, List<String> addedEntryNames) throws IOException {
        if (source.isDirectory()) {
            // ========== 处理文件夹：创建目录Entry，再递归添加子文件/文件夹 ==========
            // 确保路径以/结尾（文件夹标识）
            String currentDirEntryPath = ancestorDirName.endsWith("/") ? ancestorDirName : ancestorDirName + "/";
            // A renamed folder passes its new name to its children, so a second docs/ becomes
            // docs(1)/ and its files are placed under docs(1)/.
            currentDirEntryPath = getUniqueEntryName(currentDirEntryPath, addedEntryNames);
            addedEntryNames.add(currentDirEntryPath);
            // 文件夹Entry设置：无大小/CRC，存储
            ZipEntry dirEntry = new ZipEntry(currentDirEntryPath);
            // ZipOutputStream rejects a STORED entry unless its size, compressed size and CRC are
            // set before putNextEntry; for an empty folder entry all three are zero.
            dirEntry.setMethod(ZipOutputStream.STORED);
            dirEntry.setSize(0);
            dirEntry.setCompressedSize(0);
            dirEntry.setCrc(0);
            // 创建目录Entry
            zos.putNextEntry(dirEntry);
            zos.closeEntry();

            // listFiles returns null when the folder cannot be listed; the folder entry then stays
            // empty.
            File[] subFiles = source.listFiles();
            if (subFiles != null) {
                for (File subFile : subFiles) {
                    // 子文件的路径 = 当前目录路径 + 子文件/文件夹名
                    addFileToZip(subFile, currentDirEntryPath + subFile.getName(), zos, addedEntryNames);
                }
            }
        } else {
            // For a file, ancestorDirName holds its full entry path, not a folder name.
            String uniqueFileEntryPath = getUniqueEntryName(ancestorDirName, addedEntryNames);
            addedEntryNames.add(uniqueFileEntryPath);
            long fileSize = source.length(); // 文件原始大小（字节）
            long crc32 = calculateFileCrc32(source); // 计算文件CRC32（校验和）
            // 设置Entry的元数据
            ZipEntry fileEntry = new ZipEntry(uniqueFileEntryPath);
            // For DEFLATED entries, ZipOutputStream compares these values with the bytes actually
            // written when the entry closes and throws if they differ, for example when the file
            // grows between the CRC pass and the copy.
            fileEntry.setSize(fileSize); // 文件原始大小
            fileEntry.setCrc(crc32); // CRC32校验和（确保文件完整性）
            fileEntry.setMethod(ZipOutputStream.DEFLATED);
            // 写入Entry并输出文件内容
            zos.putNextEntry(fileEntry);
            // 使用try-with-resources自动关闭文件输入流
            try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(source), BUFFER_SIZE)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int len;
                while ((len = bis.read(buffer)) != -1) {
                    zos.write(buffer, 0, len);
                }
                zos.flush(); // 刷新输出流
            } finally {
                // 关闭当前Entry
                zos.closeEntry();
            }

            Log.d(TAG, "添加文件到 Zip：" + source.getAbsolutePath() + " -> " + uniqueFileEntryPath);
        }
    }

    /**
     * 辅助方法：处理同名Entry（文件/文件夹）
     * 命名规则：xxx.xxx → xxx(1).xxx → xxx(2).xxx
     */
    private static String getUniqueEntryName(String originalName, List<String> addedEntryNames) {
        // 未重复 → 直接返回
        if (!addedEntryNames.contains(originalName)) {
            return originalName;
        }

        // 分离文件名和后缀（文件夹：在/之前加(1)；无后缀文件：直接在末尾加(1)）
        String fileName;
        String fileSuffix = "";
        int dotIndex = originalName.lastIndexOf('.');
        // A trailing slash is treated as a folder even when the name contains a dot.
        if (dotIndex != -1 && !originalName.endsWith("/")) {
            // 有后缀的文件（如xxx.txt）
            fileName = originalName.substring(0, dotIndex);
            fileSuffix = originalName.substring(dotIndex);
        } else if (originalName.endsWith("/")) {
            // 文件夹（如dir/）
            fileName = originalName.substring(0, originalName.length() - 1);
            fileSuffix = "/";
        } else {
            // 无后缀文件（如xxx）
            fileName = originalName;
        }

        // 循环生成唯一名称（避免(1)也重复）
        int suffixNum = 1;
        String uniqueName;
        do {
            // If x.txt is taken this gives x(1).txt; if that is taken too, suffixNum moves to 2
            // and gives x(2).txt. A folder docs/ becomes docs(1)/, and a file README becomes
            // README(1).
            uniqueName = fileName + String.format(DUPLICATE_SUFFIX, suffixNum) + fileSuffix;
            suffixNum++;
        } while (addedEntryNames.contains(uniqueName));

        return uniqueName;
    }

    /**
     * 辅助方法：计算文件CRC32（校验和，确保完整性）
     */
    private static long calculateFileCrc32(File file) throws IOException {
        CRC32 crc32 = new CRC32();
        try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = bis.read(buffer)) != -1) {
                crc32.update(buffer, 0, len);
            }
        }
        // The returned long holds the 32-bit checksum in its low bits, which is the form
        // ZipEntry.setCrc takes.
        return crc32.getValue();
    }

    //============= 辅助方法：快速压缩单个文件/文件夹（调用核心方法） =============
    public static boolean compressFile(File source, File targetZip) {
        // compressFile and compressFolder are the same one-element wrapper, so either one accepts
        // a file or a folder.
        List<File> list = new ArrayList<>();
        list.add(source);
        return compressFiles(list, targetZip);
    }

    public static boolean compressFolder(File sourceFolder, File targetZip) {
        List<File> list = new ArrayList<>();
        list.add(sourceFolder);
        return compressFiles(list, targetZip);
    }

    /**
     * 检测Zip文件能否正常打开
     * @param zipFile 待检测的Zip文件
     * @return true=未损坏，false=已损坏
     */
    public static boolean isZipFileCorrupted(File zipFile) {
        // Returns true when ZipFile can open the archive and false when opening throws
        // IOException; no entries are read.
        try (ZipFile zip = new ZipFile(zipFile)) {
            return true; // 能正常打开＝未损坏
        } catch (IOException e) {
            return false; // 抛异常＝损坏（文件/无效Zip格式）
        }
    }
}
