/*
 * Helpers for the app's folders and files. The public folder getters go through getExternalDir,
 * which prefers external storage, falls back to internal storage, creates the folder and returns
 * it with a trailing "/". getAppSubDir uses internal storage only and returns no trailing slash.
 * getAllFiles rebuilds the download list from file names alone, and the asset readers share the
 * copy loop.
 */
package com.belbedor.learn.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;

import com.belbedor.learn.databean.OfflineMediaBean;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's folders and file helpers. Downloads live under getSdCardDir(): the media in "files/",
 * their covers in "images/", both named "<bookId>-<chapterId>".
 */
public class FileUtils {

    /** The folder of downloaded chapters, ending with "/"; "" without a context. */
    public static String getSdCardDir(Context context) {
        return getExternalDir(context, "download");
    }

    /** The folder of downloaded papers and PDFs, ending with "/". */
    public static String getSdCardPaperDir(Context context) {
        return getExternalDir(context, "paper");
    }

    /** The app's external files folder, where the player SDK keeps its logs, ending with "/". */
    public static String getSdCardLogDir(Context context) {
        return getExternalDir(context, null);
    }

    /**
     * A null type gives the root of the external files folder; when external storage is
     * unavailable, the internal files folder, or its type subfolder, is used instead.
     */
    private static String getExternalDir(Context context, String type) {
        if (context == null) {
            return "";
        }
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = type == null ? context.getFilesDir() : new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            // The result of mkdirs is not checked, so the path is returned either way.
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }

    /** A folder of the app's files (e.g. "recording"), made when missing. */
    public static String getAppSubDir(Context context, String name) {
        // There is no null check on context here, and the path has no trailing separator, so
        // callers add their own.
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getAppVersionName(Context context) {
        return context == null ? "" : StringUtils.getAppVersionName(context);
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Deletes a folder with everything in it (or a single file). */
    public static void deleteFolderFile(String path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File file) {
        // listFiles gives null for a plain file, which ends the recursion; children go first
        // because a folder must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** Deletes one file; true when it is gone afterwards. */
    public static boolean deleteFileWithPath(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        // A missing file counts as success; an existing folder gives false and is left in place.
        return !file.exists() || (file.isFile() && file.delete());
    }

    public static void deleteFile(String path) {
        if (path != null && !path.isEmpty()) {
            File file = new File(path);
            // Folders are never deleted here.
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    public static boolean checkFilePathExists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * The downloaded chapters in the download folder dir: one per media file of "files/" named
     * "<bookId>-<chapterId>", with its cover from "images/".
     */
    public static List<OfflineMediaBean> getAllFiles(String dir) {
        List<OfflineMediaBean> list = new ArrayList<>();
        File[] files = new File(dir, "files").listFiles();
        if (files == null) {
            return list;
        }
        // Sorted newest first by modification time.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            // The extension is cut only when the dot is past index 0; for example, "12-345.mp4"
            // gives ids 12 and 345 and cover images/12-345.jpg, "notes.txt" has one id and is
            // skipped, and "a-b.mp4" fails to parse and is skipped.
            String base = dot > 0 ? name.substring(0, dot) : name;
            String[] ids = base.split("-");
            if (!file.isFile() || ids.length != 2) {
                continue;
            }
            try {
                OfflineMediaBean bean = new OfflineMediaBean();
                bean.setId(Integer.parseInt(ids[0]));
                bean.setItemId(Integer.parseInt(ids[1]));
                bean.setVideoPath(file.getAbsolutePath());
                // The cover path is set whether or not that image exists.
                bean.setImagePath(new File(new File(dir, "images"), base + ".jpg").getAbsolutePath());
                list.add(bean);
            } catch (NumberFormatException ignored) {
                // not a downloaded chapter
            }
        }
        return list;
    }

    /** The path of the first file in dir whose name without extension is name; null when none. */
    public static String findSameNameFiles(String name, String dir) {
        // The first match depends on listing order, which listFiles does not sort.
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null || name == null) {
            return null;
        }
        for (File file : files) {
            String fileName = file.getName();
            int dot = fileName.lastIndexOf('.');
            if (name.equals(dot > 0 ? fileName.substring(0, dot) : fileName)) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * A copy of the asset dir/fileName in the cache folder, for players that need a file path;
     * "" when the asset does not exist.
     */
    public static String getAssetsCacheFile(Context context, String dir, String fileName) {
        File file = new File(new File(context.getCacheDir(), dir), fileName);
        // An existing cached copy is reused without comparing it to the asset.
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(dir + "/" + fileName);
             OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            // A partial copy is removed, so the next call copies again instead of returning a
            // broken file.
            file.delete();
            return "";
        }
    }

    /** The text of an asset file; null when it cannot be read. */
    public static String loadJSONFromAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keeps the start-page advertisement image: the file name of imageUrl is stored under
     * "advertisement" (MMKV "first"), and the image is written where the start pages read it, the
     * cache folder's path followed by that name.
     */
    public static void saveBitmapFile(Bitmap bitmap, Context context, String imageUrl) {
        if (bitmap == null || context == null || imageUrl == null) {
            return;
        }
        // The name is everything after the last "/", or the whole string when it has no "/".
        String name = imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
        File file = new File(context.getCacheDir().getPath() + name);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG when the name ends in ".png" in any letter case, otherwise JPEG; quality is 100
            // in both cases.
            bitmap.compress(name.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            // The name is stored only after compress returns without an exception.
            MMKV.mmkvWithID("first").encode("advertisement", name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        // An 8 KB buffer; each round writes only the bytes actually read, until read returns -1.
        byte[] buffer = new byte[8 * 1024];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
    }
}
