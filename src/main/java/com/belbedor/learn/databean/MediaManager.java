/*
 * Plays one audio source at a time through a single static MediaPlayer shared by every caller.
 * playSound creates or resets the player, sets the source, and prepares it asynchronously,
 * starting playback once preparation finishes. pause and resume toggle the player around a static
 * flag. release frees it, so the next playSound builds a fresh one.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class MediaManager {

    private static MediaPlayer mMediaPlayer;
    private static boolean isPause;
    private OnPreparedListener mOnPreparedListener;

    public static void playSound(final Context context,String filePath,
                                 MediaPlayer.OnCompletionListener onCompletionListener,final OnPreparedListener onPreparedListener) {
        // The error listener is attached only when the player is created. On error it shows a
        // toast and resets the player, and returning false means MediaPlayer then also calls the
        // completion listener.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            //发生错误重置
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    ToastUtil.show(context,"语音异常，无法播放！");
                    mMediaPlayer.reset();
                    return false;
                }
            });
        } else {
            // reset returns a reused player to its idle state, which setDataSource needs before it
            // can accept a new source.
            mMediaPlayer.reset();
        }

        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                    if (onPreparedListener != null) {
                        onPreparedListener.setStarPlay();
                    }
                }
            });
            // Returns at once; start and the caller's setStarPlay run later in onPrepared.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        // resume acts only after pause has set the flag, so it never restarts a track that
        // finished or was never started.
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            // Once released and nulled, pause and resume do nothing until playSound creates a new
            // player.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        mOnPreparedListener = onPreparedListener;
    }
    /**
     * setStarPlay is called right after start, once preparation is done.
     */
    public interface OnPreparedListener {
        void setStarPlay();
    }
}
