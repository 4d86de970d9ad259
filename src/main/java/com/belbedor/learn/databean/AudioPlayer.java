/*
 * Plays a local file of raw PCM samples through one streaming AudioTrack set up for 16 kHz mono
 * 16-bit output. play writes the whole file into the track and sets a marker at the last written
 * frame. A listener clears isPlaying when that marker is reached. pause and stop also clear the
 * flag, stop swaps in a fresh track from newTrack, and release frees the track for good.
 */
package com.belbedor.learn.databean;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayer {
    private AudioTrack audioTrack;
    /**
     * Keeps play from starting a second file; play sets it, and pause, stop or the end-of-data
     * marker clear it.
     */
    private boolean isPlaying = false;
    private String currentFilePath = null;

    public AudioPlayer() {
        int sampleRateInHz = 16000; // 音频的采样率
        int channelConfig = AudioFormat.CHANNEL_OUT_MONO; // 单声道输出
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT; // 16位PCM格式
        int bufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);

        // 创建AudioTrack对象，用于播放PCM音频数据
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz, channelConfig,
                audioFormat, bufferSize, AudioTrack.MODE_STREAM);
    }

    public void play(String filePath) {
        if(isPlaying){
            Log.d("AudioPlayer", "音频正在播放中...");
            return ;
        }

        try {
            // If the file cannot be opened, the IOException is thrown here, before the track
            // starts, so isPlaying stays false.
            FileInputStream inputStream = new FileInputStream(filePath); // 本地音频文件路径

            byte[] buffer = new byte[1024];
            int bytesRead;
            // The marker is placed relative to the head position taken before writing, so it lands
            // on the last frame of this file; for example 32000 bytes give 16000 frames, one
            // second at 16 kHz.
            int startFrame = audioTrack.getPlaybackHeadPosition();
            int totalBytes = 0;

            audioTrack.play();
            isPlaying = true;
            Log.d("AudioPlayer", "音频开始播放...");

            // Bytes go to the track unchanged, so the file must hold headerless samples in the
            // format the track was built with.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                audioTrack.write(buffer, 0, bytesRead);
                totalBytes += bytesRead;
            }

            audioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
                @Override
                public void onMarkerReached(AudioTrack track) {
                    isPlaying = false;
                    Log.d("AudioPlayer", "音频播放完毕");
                }

                @Override
                public void onPeriodicNotification(AudioTrack track) {
                }
            });
            // 16-bit mono: two bytes per frame
            audioTrack.setNotificationMarkerPosition(startFrame + totalBytes / 2);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        if (isPlaying) {
            audioTrack.pause();
            isPlaying = false;
            Log.d("AudioPlayer", "音频暂停。");
        } else {
            Log.d("AudioPlayer", "没有音频正在播放，无法暂停。");
        }
    }

    public void stop() {
        if (isPlaying) {
            audioTrack.stop();
            audioTrack.release();
            // A released track cannot be reused, so a new one with the same settings replaces it
            // for the next play.
            audioTrack = newTrack();
            isPlaying = false;
            Log.d("AudioPlayer", "音频停止。");
        } else {
            Log.d("AudioPlayer", "没有音频正在播放，无法停止。");
        }
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    private AudioTrack newTrack() {
        int sampleRateInHz = 16000;
        int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        int bufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        return new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz, channelConfig,
                audioFormat, bufferSize, AudioTrack.MODE_STREAM);
    }

    public void release() {
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
            Log.d("AudioPlayer", "音频播放器已释放资源。");
        }
    }
}
