/*
 * Path and file helpers: splitting names into base and extension, finding a free name by adding a
 * counter, sizing and deleting directory trees, creating directories, and testing writability with
 * a probe file. They also build cache file names and check path ancestry. Most work on plain
 * strings with '/' as separator, while makePath and the cache path builders use File.separator.
 */
package com.pelnemex.wxcastcommonlib.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FileUtil {
  private static String ANDROID_SECURE = "/mnt/sdcard/.android_secure";
  public static final String ROOT_PATH = "/";

  public static boolean isNormalFile(String path) {
    // Compares the exact string only; any other spelling of that location counts as normal.
    return !path.equals(ANDROID_SECURE);
  }

  public static String getExtFromFilename(String filename) {
    String ext = "";
    // Takes the text after the last dot, so "a.tar.gz" gives "gz" and a name without a dot gives
    // an empty string.
    int i = filename.lastIndexOf('.');
    if (i != -1) {
      ext = filename.substring(i + 1, filename.length());
    }
    return ext;
  }

  public static String getNameFromFilename(String filename) {
    if (filename == null) {
      return "";
    }
    int i = filename.lastIndexOf('.');
    if (i != -1) {
      return filename.substring(0, i);
    }
    return filename;
  }

  public static String getNameFromFilepath(String filepath) {
    String name = "";
    if (filepath != null) {
      // Returns an empty string when the path has no '/', so a bare name gives nothing;
      // createNameOnCache then falls back to the whole path.
      int i = filepath.lastIndexOf('/');
      if (i != -1) {
        name = filepath.substring(i + 1);
      }
    }
    return name;
  }

  public static String getNExistsPath(File file) {
    if (file == null) {
      return "";
    }
    String path = file.getAbsolutePath();
    String parent = file.getParent();
    String name = file.getName();
    name = getNameFromFilename(name);
    String ext = getExtFromFilename(file.getName());
    // Tries "b(1).txt", "b(2).txt" and so on beside the original until one does not exist; a free
    // original path is returned unchanged, and a name without an extension just gets "(i)".
    for (int i = 1;; i++) {
      if (!file.exists()) {
        return path;
      }
      if (TextUtils.isEmpty(ext)) {
        path = makePath(parent, name + "(" + i + ")");
      } else {
        path = makePath(parent, name + "(" + i + ")." + ext);
      }
      file = new File(path);
    }
  }

  public static String getNExistFolderName(String folderName, List<String> existingNames) {
    String name = folderName;
    for (int i = 1;; i++) {
      if (!existingNames.contains(name)) {
        return name;
      }
      // Here the counter follows a space, e.g. "New (1)", unlike the file variant above.
      name = folderName + " (" + i + ")";
    }
  }

  public static String getPathFromFilepath(String filepath) {
    // Returns everything before the last '/': "/a/b" gives "/a", while "/b" and names without a
    // slash give an empty string.
    int i = filepath.lastIndexOf('/');
    if (i != -1) {
      return filepath.substring(0, i);
    }
    return "";
  }

  public static long getFolderSize(File folder, boolean flag) {
    long size = 0;
    if ((folder == null) || (!folder.exists())) {
      return 0;
    }
    // Sums regular file lengths recursively; for a regular file passed in, listFiles returns null
    // and the size is 0. flag is passed unchanged to each nested call.
    File[] files = folder.listFiles();
    if (files != null) {
      for (File file : files) {
        size += file.isDirectory() ? getFolderSize(file, flag) : file.length();
      }
    }
    return size;
  }

  public static String makePath(String parent, String child) {
    String separator = File.separator;
    // Avoids a doubled separator when parent already ends with one, e.g. "/" plus "x" gives "/x".
    if (parent.endsWith(separator)) {
      return parent + child;
    }
    return parent + separator + child;
  }

  public static boolean deleteFileOrDir(File file, boolean recursive) {
    // A null or already missing file counts as deleted.
    if (file == null || !file.exists()) {
      return true;
    }
    // Children are deleted depth-first before the file itself whatever recursive is; the return
    // value reflects only this file's own delete.
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      if (files != null) {
        int count = files.length;
        for (int i = 0; ; i++) {
          if (i >= count) {
            break;
          }
          deleteFileOrDir(files[i], recursive);
        }
      }
    }
    // With recursive set, a directory is removed once its contents are cleared, and the result of
    // that removal is returned.
    if (recursive && file.isDirectory()) {
      return file.delete();
    }
    try {
      return file.delete();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return false;
  }

  public static boolean createDir(String dirPath) {
    File dir = new File(dirPath);
    if (!dir.exists()) {
      dir.mkdirs();
    }
    // True only if the directory exists afterwards and is writable; the result of mkdirs is not
    // checked on its own but shows up here.
    return dir.exists() && dir.canWrite();
  }

  public static String createNameOnCache(String filepath, String width, String height, boolean md5) {
    String name = getNameFromFilepath(filepath);
    if (TextUtils.isEmpty(name)) {
      name = filepath;
    }
    StringBuilder buffer = new StringBuilder();
    // Produces name_WxH_hash.cache; e.g. "/s/p.jpg" at 100 by 200 gives "p.jpg_100x200_", then the
    // path's hashCode, then ".cache". With md5 the whole string is replaced by its own
    // String.hashCode in decimal, which may be negative.
    buffer.append(name).append("_").append(width).append("x").append(height).append("_").append(filepath.hashCode()).append(".cache");
    if (md5) {
      return String.valueOf(buffer.toString().hashCode());
    }
    return buffer.toString();
  }

  public static String createCacheFullPathByPath(String filepath, String width, String height, String cacheFolderPath, boolean md5) {
    String fileName = createNameOnCache(filepath, width, height, md5);
    return cacheFolderPath + File.separator + fileName;
  }

  public static String createCacheFullPathByName(String path, String width, String height, String cacheFolderPath, boolean md5) {
    String fileName = createNameOnCache(path, width, height, md5);
    return cacheFolderPath + File.separator + fileName;
  }

  public static String createCacheFullPathByPath(String originalPath, int width, int height, String basePath, boolean md5) {
    return createCacheFullPathByPath(originalPath, String.valueOf(width), String.valueOf(height), basePath, md5);
  }

  public static boolean canWrite(String dirPath) {
    File dir = new File(dirPath);
    if (dir.exists() && !dir.canWrite()) {
      return false;
    }
    File testFile;
    // Picks a probe: a free sibling name from getNExistsPath for an existing file, a ".test" file
    // inside an existing directory, and the path itself when nothing exists there.
    if (dir.exists()) {
      if (dir.isFile()) {
        testFile = new File(FileUtil.getNExistsPath(dir));
      } else {
        testFile = new File(dirPath, ".test");
      }
    } else {
      testFile = dir;
    }
    try {
      // Success means the probe could be created, and it is deleted at once; if the probe already
      // exists, createNewFile returns false and so does this method.
      if (testFile.createNewFile()) {
        testFile.delete();
        return true;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean containsPath(String parentStr, String childStr) {
    // Walks from parentStr up through its ancestors, comparing each with childStr ignoring case.
    // It is true when childStr is parentStr itself or one of its ancestors, e.g. "/sdcard/a/b" and
    // "/sdcard". The walk stops at "/" or when a relative path runs out of parents.
    String curStr = parentStr;
    while (curStr != null) {
      if (curStr.equalsIgnoreCase(childStr)) {
        return true;
      }
      if (curStr.equals(ROOT_PATH)) {
        return false;
      }
      curStr = new File(curStr).getParent();
    }
    return false;
  }


}
