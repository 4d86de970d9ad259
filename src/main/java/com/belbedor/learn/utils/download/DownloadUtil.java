/*
 * Downloads a URL on a new thread into a ".download" temp file beside the target, then renames it
 * into place. Every outcome goes through callback.postToMain. The connection and both streams are
 * instance fields, so the worker and releaseResources share them, and cancelDownload communicates
 * with the worker only through the isCanceled flag. The static helpers register a finished file
 * with the media scanner and format byte counts.
 */
package com.belbedor.learn.utils.download;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.belbedor.learn.databean.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class DownloadUtil {

    private static final String TAG = "DownloadUtil";
    private static final String TEMP_SUFFIX = ".download";

    private static final int BUFFER_SIZE = 8 * 1024;

    private HttpURLConnection mConn;
    private InputStream mIn;
    private FileOutputStream mOut;
    private boolean isCanceled = false;

    /**
     * 开始下载
     *
     * @param downloadUrl 下载地址
     * @param dir         保存目录
     * @param fileName    文件名（建议包含后缀）
     * @param overwrite   是否覆盖已存在文件
     * @param callback    下载回调
     */
    public void startDownload( String downloadUrl,
                               String dir,
                               String fileName,
                               boolean overwrite,
                               DownloadCallback<String> callback ) {

        // Clears any cancel left over from an earlier download before the new worker starts.
        isCanceled = false;

        new Thread( () -> {
            try {
                // Validation runs on the worker thread, so failures arrive through the callback
                // rather than as exceptions to the caller.
                if ( downloadUrl == null || downloadUrl.isEmpty() ) {
                    callback.postToMain( () -> callback.onFailure( "下载链接不能为空", null ) );
                    return;
                }


                File saveDir = new File( dir );
                // mkdirs is attempted only when the path is missing; a path that exists as a file
                // is caught by the directory check below.
                if ( !saveDir.exists() && !saveDir.mkdirs() ) {
                    callback.postToMain( () -> callback.onFailure( "创建保存目录失败", null ) );
                    return;
                }

                if ( !saveDir.isDirectory() ) {
                    callback.postToMain( () -> callback.onFailure( "保存路径不是目录", null ) );
                    return;
                }

                String safeFileName = sanitizeFileName( fileName );
                File targetFile = new File( dir, safeFileName );
                File tempFile = new File( dir, safeFileName + TEMP_SUFFIX );

                // Without overwrite, an existing target is reported as success with its path and
                // nothing is fetched. With overwrite, a directory at that path is rejected.
                if ( targetFile.exists() ) {
                    if ( !overwrite ) {
                        callback.postToMain( () -> callback.onSuccess( targetFile.getAbsolutePath() ) );
                        return;
                    }
                    if ( targetFile.isDirectory() ) {
                        callback.postToMain( () -> callback.onFailure( "目标文件名非法，命中目录路径", null ) );
                        return;
                    }
                }

                // A leftover temp file from an earlier run is removed so the new stream starts
                // from an empty file.
                if ( tempFile.exists() ) {
                    if ( !tempFile.delete() ) {
                        callback.postToMain( () -> callback.onFailure( "清理临时文件失败", null ) );
                        return;
                    }
                }

                URL url = new URL( downloadUrl );
                mConn = ( HttpURLConnection ) url.openConnection();
                mConn.setRequestProperty( "Referer", "https://www.example" );
                mConn.setRequestProperty( "User-Agent", StringUtil.getAppUserAgent() );
                mConn.setRequestMethod( "GET" );
                mConn.setConnectTimeout( 20_000 );
                mConn.setReadTimeout( 20_000 );
                mConn.setDoInput( true );
                mConn.setUseCaches( false );

                int code = mConn.getResponseCode();
                // Only 200 is accepted; any other code, such as 206 or 404, ends the download.
                if ( code != HttpURLConnection.HTTP_OK ) {
                    callback.postToMain( () -> callback.onFailure( "请求失败，响应码：" + code, null ) );
                    return;
                }

                long totalBytes = mConn.getContentLength();
                // getContentLength returns -1 when the length is unknown, so responses without a
                // length are refused. The check also prevents a division by zero in the progress
                // calculation.
                if ( totalBytes <= 0 ) {
                    callback.postToMain( () -> callback.onFailure( "无法获取文件大小", null ) );
                    return;
                }

                mIn = mConn.getInputStream();
                mOut = new FileOutputStream( tempFile );

                byte[] buffer = new byte[BUFFER_SIZE];
                int len;
                long downloaded = 0;

                while ( ( len = mIn.read( buffer ) ) != -1 ) {

                    // Cancel is checked after each read and before writing, so the last chunk read
                    // is discarded. The temp file is deleted and the streams are closed in
                    // finally.
                    if ( isCanceled ) {
                        callback.postToMain( callback::onCanceled );
                        if ( tempFile.exists() ) {
                            tempFile.delete();
                        }
                        return;
                    }

                    mOut.write( buffer, 0, len );
                    downloaded += len;

                    // For example, 8192 of 100000 bytes gives progress 8.
                    int progress = ( int ) ( downloaded * 100 / totalBytes );
                    // The lambda needs an effectively final copy of the running count.
                    long downloadedBytes = downloaded;
                    callback.postToMain( () -> callback.onProgress( progress, downloadedBytes, totalBytes ) );
                }

                // Closing and nulling the stream before the rename ensures the file is complete
                // and stops releaseResources from closing it a second time.
                mOut.flush();
                mOut.close();
                mOut = null;

                // 完成后再替换目标文件，避免读取到半截文件。
                if ( targetFile.exists() && !targetFile.delete() ) {
                    callback.postToMain( () -> callback.onFailure( "覆盖旧文件失败", null ) );
                    return;
                }
                // renameTo reports failure through its return value rather than by throwing, so it
                // must be checked.
                if ( !tempFile.renameTo( targetFile ) ) {
                    callback.postToMain( () -> callback.onFailure( "写入完成但文件落盘失败", null ) );
                    return;
                }

                // A cancel that arrives after the last read suppresses success even though the
                // file is already in place, and no onCanceled is posted in that case.
                if ( !isCanceled ) {
                    callback.postToMain( () -> callback.onSuccess( targetFile.getAbsolutePath() ) );
                }

            } catch ( Exception e ) {
                // Errors after a cancel are dropped silently; onCanceled is posted only from the
                // read loop.
                if ( !isCanceled ) {
                    callback.postToMain( () ->
                            callback.onFailure( "下载异常：" + e.getMessage(), e ) );
                    Log.e( TAG, "download error: ", e );
                }
            } finally {
                // Runs on every exit path, including the early returns, and closes whatever was
                // opened.
                releaseResources();
            }
        } ).start();
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // Only sets the flag. A read that is already blocked continues until data arrives or the
        // 20-second read timeout expires.
        isCanceled = true;
    }

    private void releaseResources() {
        // Each close is in its own try, so one failure does not skip the rest.
        try {
            if ( mIn != null ) {
                mIn.close();
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }

        try {
            if ( mOut != null ) {
                mOut.close();
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }

        try {
            if ( mConn != null ) {
                mConn.disconnect();
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }

        mIn = null;
        mOut = null;
        mConn = null;
    }


    private static String sanitizeFileName( String fileName ) {
        // Null or blank names become "download_file". Otherwise the name is trimmed and each of \
        // / : * ? " < > | is replaced with an underscore, so "a/b:c.mp3" becomes "a_b_c.mp3".
        if ( fileName == null || fileName.trim().isEmpty() ) {
            return "download_file";
        }

        String safeName = fileName.trim()
                .replace( "\\", "_" )
                .replace( "/", "_" )
                .replace( ":", "_" )
                .replace( "*", "_" )
                .replace( "?", "_" )
                .replace( "\"", "_" )
                .replace( "<", "_" )
                .replace( ">", "_" )
                .replace( "|", "_" );

        if ( safeName.isEmpty() ) {
            return "download_file";
        }

        return safeName;
    }

    /**
     * 通知系统刷新媒体库索引，让下载文件在文件管理器/相册/媒体库中及时可见。
     */
    public static void notifyFileVisible( Context context, String filePath ) {
        // Missing input, or a path that is not an existing regular file, is ignored without error.
        if ( context == null || TextUtils.isEmpty( filePath ) ) {
            return;
        }
        File targetFile = new File( filePath );
        if ( !targetFile.exists() || !targetFile.isFile() ) {
            return;
        }
        // The application context is passed in, and a null listener means no completion is
        // reported.
        MediaScannerConnection.scanFile( context.getApplicationContext(),
                new String[]{targetFile.getAbsolutePath()},
                new String[]{getMimeType( targetFile )},
                null );
    }

    private static String getMimeType( File targetFile ) {
        String fileName = targetFile.getName();
        int index = fileName.lastIndexOf( '.' );
        // With no dot or a trailing dot, "application/octet-stream" is used; for "song.MP3" the
        // extension is "mp3".
        if ( index < 0 || index >= fileName.length() - 1 ) {
            return "application/octet-stream";
        }
        // Locale.US keeps lowercasing independent of the device language.
        String extension = fileName.substring( index + 1 ).toLowerCase( Locale.US );
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension( extension );
        return TextUtils.isEmpty( mimeType ) ? "application/octet-stream" : mimeType;
    }

    /**
     * 格式化文件大小
     *
     * @param size 字节数
     * @return 带单位的大小文本
     */
    public static String formatFileSize( long size ) {
        // Uses 1024-based units, so 1536 gives "1.50KB". String.format uses the default locale, so
        // the decimal separator can differ between devices.
        if ( size < 1024 ) {
            return size + "B";
        } else if ( size < 1024 * 1024 ) {
            return String.format( "%.2fKB", size / 1024.0 );
        } else if ( size < 1024 * 1024 * 1024 ) {
            return String.format( "%.2fMB", size / ( 1024.0 * 1024 ) );
        } else {
            return String.format( "%.2fGB", size / ( 1024.0 * 1024 * 1024 ) );
        }
    }
}
