/*
 * Converts an audio file to MP3 (libmp3lame, 128 kbps, 44.1 kHz, video streams dropped) by running
 * FFmpeg on a new thread. Start, progress, success and error events are posted to the listener on
 * the main thread. Progress comes from the FFmpeg log callback registered in the constructor: log
 * lines containing time= are parsed and divided by the duration given to convertToMp3. Listener
 * and duration live in fields, so a second convertToMp3 call redirects the events of one already
 * running. release cancels FFmpeg and drops the listener.
 */
package com.belbedor.learn.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;

public class FFmpegAudioConverter {
    private static final String TAG = "AudioConverter";
    private Context mContext;
    private Handler mMainHandler;
    private OnConvertListener mListener;
    private long mTotalDurationMs;

    private static final String MP3_ENCODER = "libmp3lame";
    private static final int BIT_RATE = 128000;
    private static final int SAMPLE_RATE = 44100;

    public interface OnConvertListener {
        void onStart();
        void onProgress(int percent);
        void onSuccess(File outputFile);
        void onError(String errorMsg);
    }

    public FFmpegAudioConverter(Context context) {
        mContext = context.getApplicationContext();
        mMainHandler = new Handler(Looper.getMainLooper());
        Config.enableLogCallback(message -> parseProgress(message.getText()));
    }

    public void convertToMp3(String inputPath, String outputPath, long duration, OnConvertListener listener) {
        mTotalDurationMs = duration;
        mListener = listener;
        // onStart is posted before the input check, so a missing file yields onStart followed by
        // onError.
        mMainHandler.post(() -> { if (mListener != null) mListener.onStart(); });

        File inputFile = new File(inputPath);
        if (!inputFile.exists()) {
            notifyError("源文件不存在：" + inputPath);
            return;
        }

        File outputFile = new File(outputPath);
        if (outputFile.exists()) outputFile.delete();


        String[] cmd = new String[] {
                "-i", inputPath,
                "-c:a", MP3_ENCODER,
                "-b:a", String.valueOf(BIT_RATE),
                "-ar", String.valueOf(SAMPLE_RATE),

                // 输出与时间戳参数：
                "-y",
                "-vn",  // 不处理视频流，只处理音频
                "-avoid_negative_ts", "make_zero",  // 确保时间戳正确
                "-fflags", "+igndts",  // 忽略无效的DTS

                outputFile.getAbsolutePath()
        };

        new Thread(() -> {
            try {
                int result = FFmpeg.execute(cmd);
                if (result == Config.RETURN_CODE_SUCCESS) {
                    mMainHandler.post(() -> { if (mListener != null) mListener.onSuccess(outputFile); });
                } else {
                    Config.getLastCommandOutput();
                    notifyError("音频转换失败，请确保音频编码正确后重试，错误码：" + result);
                }
            } catch (Exception e) {
                notifyError("转换异常：" + e.getMessage());
            }
        }).start();
    }

    private void parseProgress(String log) {
        // A duration of zero or less disables progress reporting and avoids dividing by zero.
        if (log == null || !log.contains("time=") || mTotalDurationMs <= 0) return;
        try {
            // For a line like size=512kB time=00:01:05.32 bitrate=80kbits/s, this takes
            // 00:01:05.32.
            String timeStr = log.split("time=")[1].split(" ")[0];
            long currentMs = timeStrToMillis(timeStr);
            // With 65320 ms done out of 130000 ms, 6532000 / 130000 gives 50; results above 100
            // are capped.
            int percent = (int) Math.min(100, (currentMs * 100) / mTotalDurationMs);
            mMainHandler.post(() -> { if (mListener != null) mListener.onProgress(percent); });
        } catch (Exception e) {
            Log.w(TAG, "解析进度失败：" + e.getMessage());
        }
    }

    private long timeStrToMillis(String timeStr) {
        if (timeStr == null || !timeStr.contains(":")) throw new IllegalArgumentException("时间格式错误，需为 HH:mm:ss.SSS 格式");
        String[] dotSplit = timeStr.split("\\.");
        String baseTime = dotSplit[0];
        String millisStr = dotSplit.length > 1 ? dotSplit[1] : "0";
        // 毫秒部分右侧补零到三位
        millisStr = String.format("%-3s", millisStr).replace(' ', '0');
        millisStr = millisStr.substring(0, 3); // 取前三位
        String[] timeUnits = baseTime.split(":");
        if (timeUnits.length != 3) throw new IllegalArgumentException("时间格式错误，需为 HH:mm:ss.SSS 格式");
        // 00:01:05.32 gives 0 + 60000 + 5000 + 320 = 65320 ms.
        return Long.parseLong(timeUnits[0]) * 3600 * 1000 +
                Long.parseLong(timeUnits[1]) * 60 * 1000 +
                Long.parseLong(timeUnits[2]) * 1000 +
                Long.parseLong(millisStr);
    }

    private void notifyError(String msg) {
        Log.e(TAG, msg);
        mMainHandler.post(() -> { if (mListener != null) mListener.onError(msg); });
    }

    public void release() {
        FFmpeg.cancel();
        // Posted events check mListener only when they run, so those still queued after this call
        // are dropped.
        mListener = null;
    }
}
