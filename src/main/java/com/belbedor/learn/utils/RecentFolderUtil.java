/*
 * Picks files and folders under a directory by modification time and collects files from the
 * chosen folders. The main path keeps a parent's non-hidden subfolders sorted newest first and
 * cuts them to a count (10 in the fixed helpers). It then walks each kept folder breadth first and
 * keeps files whose names end with a given suffix, or every file when no suffix is given. A
 * separate method returns the oldest files directly inside one folder. A path that is missing or
 * is not a directory gives an empty list.
 */
package com.belbedor.learn.utils;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecentFolderUtil {
    private static final String TAG = "RecentFolderUtil";
    // 默认最大返回数量（可根据需求调整）
    private static final int DEFAULT_MAX_COUNT = 10;

    /**
     * 获取文件夹内最早的n个文件（按文件最后修改时间排序）
     * @param folderPath 目标文件夹路径（必传）
     * @return 最早的n个文件列表
     */
    public static List<File> getEarliest10Files(String folderPath) {
        // Returns up to DEFAULT_MAX_COUNT regular files lying directly in the folder, oldest
        // first; subfolders are skipped, not searched.
        List<File> earlieFiles = new ArrayList<>();
        File folder = new File(folderPath);

            // 1. 校验父文件夹合法性
            if (!folder.exists() || !folder.isDirectory()) {
                return earlieFiles;
            }

            // 2. 筛选出所有文件（过滤"."、".."及子文件夹）
            File[] allFiles = folder.listFiles((dir, name) -> {
                // Builds a File for each name so isFile can drop subdirectories.
                File file = new File(dir, name);
                return file.isFile();
            });

            // listFiles gives null when the directory cannot be listed, so both null and empty end
            // in an empty list.
            if (allFiles == null || allFiles.length == 0) {
                Log.d(TAG, "文件夹内无文件：" + folderPath);
                return earlieFiles;
            }

            // 3. 按文件最后修改时间升序排序
            Arrays.sort(allFiles, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    // 最后修改时间：时间戳越大，文件越新
                    return Long.compare( f1.lastModified(), f2.lastModified());
                }
            });

            // 4. 截取前10个（不足10个则取全部）
            int finalCount = Math.min(allFiles.length, DEFAULT_MAX_COUNT);
            // With 25 files finalCount is 10 and the ten oldest are returned; with 4 files all 4
            // are returned.
            for (int i = 0; i < finalCount; i++) {
                earlieFiles.add(allFiles[i]);
                Log.d(TAG, "第" + (i+1) + "个最早文件：" + allFiles[i].getName() + " | 修改时间：" + allFiles[i].lastModified());
            }
        return earlieFiles;
    }


    /**
     * 获取父文件夹内最新修改时间的指定数量子文件夹（按文件夹最后修改时间降序）
     * @param parentFolderPath 父文件夹路径（必传）
     * @param maxCount 最多返回数量（建议不超过10）
     * @return 最新的n个子文件夹列表（按修改时间从新到旧）
     */
    public static List<File> getRecentModifiedSubFolders(String parentFolderPath, int maxCount) {
        List<File> recentSubFolders = new ArrayList<>();
        File parentFolder = new File(parentFolderPath);

            // 1. 校验父文件夹合法性
            if (!parentFolder.exists() || !parentFolder.isDirectory()) {
                return recentSubFolders;
            }

            // 2. 筛选出所有子文件夹（过滤文件和隐藏文件夹）
            File[] allSubItems = parentFolder.listFiles();
            // Plain files and hidden directories are dropped in the loop below, so a listing with
            // no usable folder also ends empty.
            if (allSubItems == null || allSubItems.length == 0) {
                Log.w(TAG, "父文件夹内无任何文件/目录：" + parentFolderPath);
                return recentSubFolders;
            }

            // 只保留子文件夹（排除文件、隐藏文件夹如.git、.idea等）
            List<File> subFolders = new ArrayList<>();
            for (File subItem : allSubItems) {
                if (subItem.isDirectory() && !subItem.isHidden()) {
                    subFolders.add(subItem);
                }
            }

            // 校验是否找到有效子文件夹
            if (subFolders.isEmpty()) {
                Log.w(TAG, "父文件夹内无有效子文件夹：" + parentFolderPath);
                return recentSubFolders;
            }

            // 3. 按文件夹最后修改时间降序排序（最新的排在前面）
            // 核心逻辑：lastModified()值越大，文件夹越新
            Collections.sort(subFolders, new Comparator<File>() {
                @Override
                public int compare(File sub1, File sub2) {
                    // The arguments are swapped so that larger lastModified values sort first.
                    // Collections.sort is stable, so folders with equal times keep their listing
                    // order.
                    return Long.compare( sub2.lastModified(), sub1.lastModified());
                }
            });

            // 4. 截取指定数量（不足则取全部）
            int finalCount = Math.min(subFolders.size(), maxCount);
            // subList returns a view backed by subFolders. maxCount must not be negative, or
            // subList throws IndexOutOfBoundsException.
            recentSubFolders = subFolders.subList(0, finalCount);

            Log.d(TAG, "找到 " + subFolders.size() + " 个子文件夹，返回最近的 " + finalCount + " 个");
            // 打印结果，便于调试
            for (int i = 0; i < recentSubFolders.size(); i++) {
                File folder = recentSubFolders.get(i);
                Log.d(TAG, "第" + (i+1) + "近的文件夹：" + folder.getPath() + "，修改时间：" + folder.lastModified());
            }

        return recentSubFolders;
    }

    public static List<File> getRecent10SubFolders(String parentFolderPath) {
        // 固定父文件夹，获取最新10个子文件夹
        return getRecentModifiedSubFolders(parentFolderPath, 10);
    }

    /**
     * Searches every nested level, not only the top one; a null, missing or non-directory folder
     * gives an empty list.
     */
    public static List<File> getAllFilesInFolder(File folder, String[] filterSuffixes) {
        List<File> fileList = new ArrayList<>();
        // 基础校验（避免空指针）
        if (folder == null || !folder.exists() || !folder.isDirectory()) {
            return fileList;
        }

        // 迭代遍历，避免递归导致的栈溢出
        traverseFolderIterative(folder, filterSuffixes, fileList);
        return fileList;
    }


    /**
     * 获取多个文件夹内的所有文件（复用前面的方法）
     * @param parentFolderPath 文件夹列表
     * @return 所有符合条件的文件列表
     */
    public static List<File> getAllFilesInFolders(List<File> parentFolderPath, String[] filterSuffixes) {
        List<File> allTargetFiles = new ArrayList<>();
        if (parentFolderPath == null || parentFolderPath.isEmpty()) {
            return allTargetFiles;
        }

        // 遍历这些文件夹，分别获取文件（复用前面的逻辑）
        for (File folder : parentFolderPath) {
            // Each folder is searched on its own, so a listed folder nested inside another listed
            // folder has its files added twice.
            List<File> folderFiles = getAllFilesInFolder(folder, filterSuffixes);
            // 将单个文件夹的文件加入总列表
            allTargetFiles.addAll(folderFiles);
        }

        Log.d(TAG, "最近的 " + parentFolderPath.size() + " 个文件夹内共找到 " + allTargetFiles.size() + " 个文件");
        return allTargetFiles;
    }

    /**
     * 迭代遍历文件夹（优化大文件夹性能，避免递归栈溢出）
     */
    private static void traverseFolderIterative(File rootFolder, String[] filterSuffixes, List<File> fileList) {
        // 使用 ArrayList 作为队列（添加到队尾，取出时从队头取，实现广度优先遍历）
        List<File> folderQueue = new ArrayList<>();
        // The queue starts with only the root, and each pass takes the oldest entry, so folders
        // are visited level by level.
        folderQueue.add(rootFolder);

        while (!folderQueue.isEmpty()) {
            // 从队头取出文件夹（FIFO，避免深度优先导致的栈溢出）
            File currentFolder = folderQueue.remove(0);
            File[] allItems = currentFolder.listFiles();

            // A folder that cannot be listed is skipped and the rest of the queue goes on.
            if (allItems == null) {
                continue; // 无权限/损坏的文件夹，跳过
            }

            for (File item : allItems) {
                // 子文件夹加入队列
                 if (item.isDirectory()) {
                    // Directories are queued and never tested against the suffixes, so a folder
                    // named song.mp3 is searched rather than returned.
                    folderQueue.add(item);
                }
                // 其他条目：按后缀过滤后加入列表
                else if (isFileMatchSuffix(item, filterSuffixes)) {
                    fileList.add(item);
                }
            }
        }
    }

    /**
     * 判断文件后缀是否匹配（支持自定义后缀）
     */
    private static boolean isFileMatchSuffix(File file, String[] filterSuffixes) {
        // 不过滤后缀：直接返回true
        if (filterSuffixes == null || filterSuffixes.length == 0) {
            return true;
        }

        // 过滤后缀：检查文件名是否以指定后缀结尾（忽略大小写）
        String fileName = file.getName().toLowerCase();
        for (String suffix : filterSuffixes) {
            if (suffix == null || suffix.isEmpty()) {
                continue;
            }
            // Suffixes are lowercased and given a leading dot when it is missing, so "mp3", ".MP3"
            // and ".mp3" all match song.Mp3; null or empty entries are skipped.
            String formatSuffix = suffix.startsWith(".") ? suffix.toLowerCase() : "." + suffix.toLowerCase();
            if (fileName.endsWith(formatSuffix)) {
                return true;
            }
        }
        return false;
    }

    // ===================== 扩展：获取所有文件 + 后缀过滤 =====================
    /**
     * 获取最新10个文件夹的符合条件的文件
     * @param parentFolderPath 父文件夹路径
     * @param filterSuffixes 自定义过滤后缀（如 new String[]{".mp3", "jpg"}）
     * @return 符合条件的文件列表
     */
    public static List<File> getRecent10FoldersFilteredFiles(String parentFolderPath, String[] filterSuffixes) {
        // Takes the ten newest non-hidden subfolders, then the matching files in each of them and
        // in all their nested folders.
        List<File> recent10Folders = getRecent10SubFolders(parentFolderPath);
        return getAllFilesInFolders(recent10Folders, filterSuffixes);
    }

    public static List<File> getRecent10FoldersAllFiles(String parentFolderPath) {
        List<File> recent10Folders = getRecent10SubFolders(parentFolderPath);
        return getAllFilesInFolders(recent10Folders, null);
    }

}
