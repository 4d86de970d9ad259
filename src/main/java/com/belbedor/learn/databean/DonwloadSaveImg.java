/*
 * Saves an image to a Pictures subfolder from a URL, a base64 string or a ready Bitmap, while a
 * progress dialog covers the screen. Both entry points store their inputs in static fields, show
 * the dialog and start a worker thread running setSaveFile. setSaveFile builds a Bitmap and passes
 * it to saveFileDcim on Android 10 and later, or to saveFile before that. Calls must not overlap,
 * since a new call replaces the static inputs the running thread reads.
 */
package com.belbedor.learn.databean;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.belbedor.learn.utils.FileUtils;
import com.tencent.mmkv.MMKV;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public class DonwloadSaveImg {
    private static String filePath;
    private static int mType; // 类型（1-网络地址，2-base64）
    private static String mFileName; // 图片名称
    private static final String TAG = "PictureActivity";
    private static Context context;
    /**
     * messageHandler reads this when it handles a message, not when the message is sent, so the
     * user sees the last value written before that moment.
     */
    private static String mSaveMessage = "失败";
    private static Bitmap mBitmap; // 待保存的图片
    private static ProgressDialog mSaveDialog;

    /**
     * 从网络地址或者base64位下载并保存图片
     *
     * @param filePath  网络地址或者文件路径（base64位地址）
     * @param fileName  文件名称（判断文件名称是否为空，若是为空，则为时间戳去命名）
     * @param type      URL（1-网络地址）或者base64（2-截图或者c端回传的图片是base64）
     */
    public static void donwloadImg(final Context context,String filePath,
                                         String fileName, int type) {
        DonwloadSaveImg.context = context;
        DonwloadSaveImg.filePath = filePath;
        mFileName = fileName;
        mType = type;
        // The dialog is indeterminate and only messageHandler closes it, so each finished save
        // path has to post a message.
        mSaveDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                setSaveFile();
            }
        }).start();
    }

    /**
     * 直接保存图片 Bitmap
     *
     * @param bitmap 图片 Bitmap
     * @param type 图片类型
     */
    public static void donwloadImg(final Context context, Bitmap bitmap, int type) {
        // setSaveFile checks filePath first, so it is cleared here for this Bitmap to be used.
        DonwloadSaveImg.context = context;
        DonwloadSaveImg.filePath = null;
        mBitmap = bitmap;
        mType = type;
        mSaveDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                setSaveFile();
            }
        }).start();
    }

    /**
     * Chooses the source. A non-empty filePath is downloaded when mType is 1 and base64-decoded
     * for any other type; otherwise mBitmap is used. A null decoded bitmap ends with the failure
     * message.
     */
    private static void setSaveFile() {
        try {

            if (!TextUtils.isEmpty(filePath)) {

                Bitmap bitmap = null;

                if (mType == 1) {
                    URL url = new URL(filePath);
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    // User-Agent is the stored appUserAgent, or MeiRiTingDuHttp by default,
                    // followed by "/" and the app version name. A stored value A and version B
                    // give A/B. Referer comes from the same MMKV store.
                    String appUserAgent = MMKV.mmkvWithID("first").getString("appUserAgent", "MeiRiTingDuHttp");
                    String appVersionName = FileUtils.getAppVersionName(context);
                    appUserAgent = appUserAgent + "/" + appVersionName;
                    String appReferers = MMKV.mmkvWithID("first").getString("appReferer", "https://app.example");
                    conn.setRequestProperty("Referer", appReferers);
                    conn.setRequestProperty("User-Agent", appUserAgent);
                    conn.setConnectTimeout(15 * 1000);
                    conn.setReadTimeout(15 * 1000);
                    conn.setDoInput(true);
                    conn.setRequestMethod("GET");
                    conn.connect();

                    int responseCode = conn.getResponseCode();
                    // Only HTTP 200 is decoded. Any other code leaves bitmap null and reports
                    // failure below.
                    if (responseCode == 200) {
                        InputStream inputStream = new BufferedInputStream(
                                conn.getInputStream());
                        bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                    }
                } else {
                    /**把base64字符串解码成图片*/
                    byte[] decode = Base64.decode(StringUtil.getStringLastPart(filePath),
                            Base64.DEFAULT);
                    // Only the part of filePath returned by StringUtil.getStringLastPart is
                    // decoded. Bytes BitmapFactory cannot read yield null and take the failure
                    // branch.
                    bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                }

                if (bitmap == null) {
                    mSaveMessage = "图片保存失败！";
                    messageHandler.sendMessage(messageHandler.obtainMessage()); // 图片保存失败提示
                    return;
                }

                // RELATIVE_PATH in MediaStore exists from Android 10 (Q). Older versions write a
                // file directly under external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveFileDcim(bitmap);
                }else {
                    saveFile(bitmap);
                }

            } else {
                if (mBitmap != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveFileDcim(mBitmap);
                    }else {
                        saveFile(mBitmap);
                    }
                }
            }
            mSaveMessage = "图片保存成功！";

        } catch (IOException e) {
            mSaveMessage = "图片保存失败！";
            e.printStackTrace();
            messageHandler.sendMessage(messageHandler.obtainMessage()); // 图片保存失败提示
        } catch (Exception e) {
            mSaveMessage = "图片保存失败！";
            e.printStackTrace();
            messageHandler.sendMessage(messageHandler.obtainMessage()); // 图片保存失败提示
        }

    }

    /**
     * Built without a Looper argument, so it binds to the thread that first loads this class.
     * Whatever the message holds, it dismisses the dialog and shows mSaveMessage.
     */
    private static Handler messageHandler = new Handler() { // 用于刷新界面
        @Override
        public void handleMessage(Message msg) {
            mSaveDialog.dismiss();
            ToastUtil.show(context, mSaveMessage);
        }
    };

    // 第三步，保存文件到存放目录
    public static void saveFile(Bitmap bitmap) throws IOException {
        // mkdir creates only the last folder, so Pictures must already exist under external
        // storage.
        String sdcard = Environment.getExternalStorageDirectory().getPath();
        File folderName = new File(sdcard + "/Pictures/每日听读/");
        if (!folderName.exists()) {
            folderName.mkdir();
        }

        // The name is the current time in milliseconds when mFileName is null or empty, otherwise
        // getFileName's result, with .jpg appended.
        String jpegName = (StringUtil.isNullOrEmpty(mFileName) ? System.currentTimeMillis() : getFileName()) + ".jpg";
        File jpegFile = new File(folderName.getPath(), jpegName);
        BufferedOutputStream bos = new BufferedOutputStream(Files.newOutputStream(jpegFile.toPath()));

        // 第五步，将bitmap对象，按照一定比例图片进行压缩，并存放在相册中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();

        // The scan broadcast makes the media scanner index the new file so gallery apps list it.
        Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intentBc.setData(Uri.fromFile(jpegFile));
        context.sendBroadcast(intentBc);

        messageHandler.sendMessage(messageHandler.obtainMessage()); // 图片保存成功提示
    }

    /**
     * 保存图片到相册中-兼容安卓10Q
     *
     * @param bitmap 图片bitmap
     */
    public static void saveFileDcim(Bitmap bitmap) {

        String displayName = (StringUtil.isNullOrEmpty(mFileName) ? System.currentTimeMillis() : getFileName()) + ".jpg";

        // 第一步，获取媒体库对象，创建内容值对象，获取副文件夹路径，获取主文件路径，获取应用程序内容解析器对象
        long dateTaken = System.currentTimeMillis();
        ContentValues contentValues = new ContentValues();
        String relativePath = Environment.DIRECTORY_PICTURES + "/每日听读/";
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");

        ContentResolver cr = context.getContentResolver();
        // insert creates the row for the new image under Pictures/每日听读, and the bytes are then
        // written through openOutputStream on that uri.
        Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {

            // 第二步，打开媒体库输出流通道
            OutputStream outputStream = cr.openOutputStream(uri);

            // 第三步，对媒体库对象uri执行压缩操作，按照保存格式、压缩比、输出通道进行压缩
            boolean isSaved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

            if (isSaved) {

                // After a successful compress, the row is updated with IS_PENDING 0 and a null
                // DATE_EXPIRES, which marks the item finished and not set to expire.
                contentValues.clear();
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                contentValues.putNull(MediaStore.Images.Media.DATE_EXPIRES);
                cr.update(uri, contentValues, null, null);

            }else{ // 图片保存失败
                mSaveMessage = "图片保存失败！";
                messageHandler.sendMessage(messageHandler.obtainMessage()); // 图片保存失败提示
                return;
            }
        } catch (Exception e) {
            // ContentResolver.delete(Uri, Bundle) exists only from Android 11 (R), so the inserted
            // row is removed on failure only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                cr.delete(uri, null);
            }

            mSaveMessage = "图片保存失败！";
            messageHandler.sendMessage(messageHandler.obtainMessage()); // 图片保存失败提示
            return;
        }

        mSaveMessage = "图片保存成功！";
        messageHandler.sendMessage(messageHandler.obtainMessage()); // 图片保存成功提示
    }

    /**
     * Keeps the text between the first dot and a trailing .mp4 (or the first .mp3) and prefixes
     * 教材- for type 1 or 台词本- otherwise. For "abc.lesson.mp4" the indices are 3 and 10, giving
     * 教材-lesson when mType is 1. Other names come back unchanged, and an empty name returns at
     * once.
     */
    private static String getFileName() { // 获取文件名称

        if (mFileName.isEmpty()) {
            return mFileName;
        }

        int cachePointIndex = mFileName.indexOf(".");
        int stringLength = mFileName.length();
        int videoPointIndex = mFileName.endsWith("mp4") ? mFileName.indexOf(".mp4") : mFileName.indexOf(".mp3");

        // 格式化名称
        if (cachePointIndex >=0 && videoPointIndex>=0 && cachePointIndex < videoPointIndex) {

            // 从第一个小数点后一位截取到 .mp4/.mp3 之前（去掉尾部的后缀）
            String substring = mFileName.substring(cachePointIndex+1, videoPointIndex);
            return (mType == 1 ? "教材-" : "台词本-") + substring;
        }

        return mFileName;
    }
}
