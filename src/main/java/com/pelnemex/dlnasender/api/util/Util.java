/*
 * Static helpers for the DLNA sender. They build random alphanumeric strings, parse file names and
 * suffixes, and map a suffix to Constant.MediaType. They also look up a MediaInfo or MediaUrl by
 * media ID across a list. They resolve an Android Uri to a filesystem path through
 * document-provider and MediaStore queries. getRealPathFromUri chains the private helpers
 * isMediaDocument, isDownloadsDocument and getDataColumn, starting from the Uri's own path as its
 * fallback.
 */
package com.pelnemex.dlnasender.api.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.io.File;
import java.util.List;
import java.util.Random;

public class Util {

    public static String createRandom() {
        // Default length of 20 characters.
        return createRandom(20);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Reads the path column of the first matching row. It returns null when the cursor is null
        // or empty, or when any exception is swallowed, and the cursor is always closed in
        // finally.
        Cursor cursor = null;
        // Images.Media.DATA is the shared MediaColumns.DATA column, so the same projection also
        // serves the video, audio and downloads queries.
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static String getFileName(String f) {
        // Takes only the last path segment without touching the filesystem, for example
        // "/sdcard/a/b.mp4" gives "b.mp4".
        File file = new File(f);
        return file.getName();
    }

    public static MediaInfo getMediaInfo(List<MediaInfo> list, String id) {
        // Returns null for an empty ID, a null or empty list, or no match. Null entries and
        // entries without URLs are skipped.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        if (list == null || list.size() == 0) {
            return null;
        }
        // The first MediaInfo in list order that owns a MediaUrl with this ID wins, so later
        // duplicates are never returned.
        for (MediaInfo mediaInfo : list) {
            if (mediaInfo != null && mediaInfo.getMediaUrls() != null && mediaInfo.getMediaUrls().size() > 0) {
                for (MediaInfo.MediaUrl mediaUrl : mediaInfo.getMediaUrls()) {
                    if (id.equals(mediaUrl.getMediaID())) {
                        return mediaInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 按媒体ID查找MediaUrl
     */
    public static MediaInfo.MediaUrl getMediaUrl(List<MediaInfo> list, String id) {
        // Same scan as getMediaInfo, but returns the matching MediaUrl itself instead of the
        // MediaInfo that owns it.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        if (list == null || list.size() == 0) {
            return null;
        }
        for (MediaInfo mediaInfo : list) {
            if (mediaInfo != null && mediaInfo.getMediaUrls() != null && mediaInfo.getMediaUrls().size() > 0) {
                for (MediaInfo.MediaUrl mediaUrl : mediaInfo.getMediaUrls()) {
                    if (id.equals(mediaUrl.getMediaID())) {
                        return mediaUrl;
                    }
                }
            }
        }
        return null;
    }

    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // Document Uris resolve by provider authority, other content Uris query their own data
        // column, and file Uris use their path. Any other Uri keeps this initial path.
        String result = contentUri.getPath();
        if (DocumentsContract.isDocumentUri(context, contentUri)) {
            String docId = DocumentsContract.getDocumentId(contentUri);
            if (isMediaDocument(contentUri)) {
                // Takes the part after the first colon, for example "image:42" gives "42". Throws
                // if the ID has no colon. The lookup uses the collection named by the prefix,
                // images by default.
                String[] split = docId.split(":");
                Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(split[0])) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                String id = split[1];
                String[] selectionArgs = {id};
                result = getDataColumn(context, mediaUri, "_id=?", selectionArgs);
            } else if (isDownloadsDocument(contentUri)) {
                // A "raw:" ID carries the file path itself. Other non-numeric IDs keep the
                // plain URI path fallback.
                if (docId.startsWith("raw:")) {
                    result = docId.substring(4);
                } else {
                    try {
                        // A numeric ID is appended to the public downloads content Uri, for
                        // example "1234" gives ".../public_downloads/1234". A query with no row
                        // sets the result to null.
                        result = getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId)), null, null);
                    } catch (NumberFormatException e) {

                    }
                }
            }
        } else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            // The query replaces the path fallback, so the result is null when the provider
            // returns no row.
            result = getDataColumn(context, contentUri, null, null);
        } else if ("file".equals(contentUri.getScheme())) {
            result = contentUri.getPath();
        }
        return result;
    }

    public static Constant.MediaType getType(String f) {
        // Matching is case-sensitive on the text after the last dot. For example,
        // "movie.backup.mp4" maps to VIDEO, while "clip.MP4" or a null name, which gives "", maps
        // to UNKNOWN.
        String suffix = getFileSuffix(f);
        Constant.MediaType type;
        WXCastLog.d("Util", "getType suffix:" + suffix);
        switch (suffix) {
            case ".jpeg":
            case ".jpg":
            case ".png":
            case ".gif":
            case ".bmp":
            case ".webp":
                type = Constant.MediaType.PIC;
                break;
            case ".mp4":
            case ".avi":
            case ".m3u8":
            case ".rmvb":
            case ".mov":
            case ".m4v":
            case ".ts":
            case ".qt":
                type = Constant.MediaType.VIDEO;
                break;
            case ".mp3":
            case ".wav":
            case ".aac":
            case ".m4a":
            case ".flac":
                type = Constant.MediaType.AUDIO;
                break;
            default:
                type = Constant.MediaType.UNKNOWN;
                break;
        }
        return type;
    }

    /**
     * DownloadsProvider
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * 获取文件后缀（含"."），没有后缀时返回空串
     */
    public static String getFileSuffix(String filename) {
        if (filename != null) {
            // The last dot anywhere in the string counts, including in a directory name, for
            // example "/a.b/file" gives ".b/file".
            int suffixPos = filename.lastIndexOf(".");
            if (-1 != suffixPos) {
                return filename.substring(suffixPos);
            }
        }
        return "";
    }

    /**
     * 随机生成指定位数的数字和字母
     */
    public static String createRandom(int num) {
        // A zero or negative length gives an empty string.
        if (num <= 0) {
            return "";
        }
        // Each of the num characters is drawn uniformly from these 62, using a new Random for
        // every call.
        String randStr = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random rand = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < num; i++) {
            sb.append(randStr.charAt(rand.nextInt(randStr.length())));
        }
        return sb.toString();
    }

}
