/*
 * Adds to the base downloader a lazily created, synchronized singleton, two folder paths, and
 * playSound, which plays a file from FILE_PATH with at most one MediaPlayer alive at a time.
 */
package com.belbedor.learn.databean;

import android.media.MediaPlayer;

import com.belbedor.learn.app.AppApplication;
import com.belbedor.learn.utils.FileUtils;

import java.io.File;

/**
 * The downloader ({@link com.belbedor.learn.utils.download.DownloadUtil}) with the folders of
 * downloaded media (FILE_PATH) and covers (IMAGE_PATH), and a player for a downloaded file.
 */
public class DownloadUtil extends com.belbedor.learn.utils.download.DownloadUtil {

    /**
     * Both paths are computed when the class loads, so the class must not load before
     * AppApplication.onCreate has set the instance.
     */
    public static final String FILE_PATH = FileUtils.getSdCardDir(AppApplication.getInstance()) + "files";
    public static final String IMAGE_PATH = FileUtils.getSdCardDir(AppApplication.getInstance()) + "images";

    private static DownloadUtil sInstance;
    private MediaPlayer mPlayer;

    public static synchronized DownloadUtil get() {
        if (sInstance == null) {
            sInstance = new DownloadUtil();
        }
        return sInstance;
    }

    /** Plays the downloaded file of that name, stopping what played before; missing files are skipped. */
    public void playSound(String fileName) {
        // The previous player is released first, so a new call stops the earlier sound even when
        // the new file turns out to be missing.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (fileName == null || !new File(FILE_PATH, fileName).exists()) {
            return;
        }
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(new File(FILE_PATH, fileName).getAbsolutePath());
            // prepareAsync returns at once; start runs only once preparation has finished.
            mPlayer.setOnPreparedListener(MediaPlayer::start);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            mPlayer.release();
            mPlayer = null;
        }
    }
}
