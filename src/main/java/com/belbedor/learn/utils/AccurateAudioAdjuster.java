/*
 * Shortens an audio file to fit a target duration by speeding it up with FFmpeg's atempo filter
 * and re-encoding to MP3. The entry method checks the input, reads its real duration with
 * MediaMetadataRetriever and runs processAudio, which derives the speed from the measured
 * durations. The output is measured again; if it is still over the target by more than the
 * tolerance, a second pass runs on the first output using its measured length. It returns the path
 * of the kept file, or null when the input is invalid or the first pass fails.
 */
package com.belbedor.learn.utils;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class AccurateAudioAdjuster {
    private static final String TAG = "AccurateAudioAdjuster";
    /**
     * A result counts as on target up to target + 50 ms, and processAudio aims 50 ms under the
     * target.
     */
    private static final long ACCEPTABLE_ERROR_MS = 50; // 可接受误差
    private static final int MAX_RETRY = 2; // 最大重试次数

    public static String adjustToTargetWithCalibration(String inputPath,
                                                       long targetDuration,
                                                       String outputDir) {
        // 1. 基础校验
        if (!new File(inputPath).exists()) {
            Log.e(TAG, "输入文件不存在");
            return null;
        }

        long originalDuration = getAudioDurationMs(inputPath);
        // Only shortening is supported: e.g. 10000 ms to 8000 ms is accepted, 8000 ms to 10000 ms
        // returns null.
        if (originalDuration <= 0 || targetDuration >= originalDuration || targetDuration <= 0) {
            Log.e(TAG, "原时长或目标时长无效");
            return null;
        }

        // 2. 首次处理
        String firstOutput = processAudio(inputPath, originalDuration,
                targetDuration, outputDir, "temp_1_");
        if (firstOutput == null) return null;

        // 3. 时长校准
        long firstDuration = getAudioDurationMs(firstOutput);
        Log.d(TAG, "第一次处理结果："+firstDuration+"ms（目标："+targetDuration+"ms）");

        // 若已达标直接返回
        if (firstDuration <= targetDuration + ACCEPTABLE_ERROR_MS) {
            return firstOutput;
        }

        // 4. 二次处理（如果仍超时）
        String secondOutput = processAudio(firstOutput, firstDuration,
                targetDuration, outputDir, "temp_2_");
        // If the second pass fails, the first output is kept on disk and returned.
        if (secondOutput == null) return firstOutput;

        // 5. 最终校验
        long secondDuration = getAudioDurationMs(secondOutput);
        Log.d(TAG, "第二次处理结果："+secondDuration+"ms（目标："+targetDuration+"ms）");

        // 第二次结果达标则返回，并清理中间文件；否则保留并返回第一次结果
        if (secondDuration <= targetDuration + ACCEPTABLE_ERROR_MS) {
            // Only one output survives: a passing second result replaces the first, otherwise the
            // second is deleted and the first is returned even though it is over tolerance.
            new File(firstOutput).delete();
            return secondOutput;
        }
        new File(secondOutput).delete();
        return firstOutput;
    }

    private static String processAudio(String inputPath, long originalDuration,
                                       long targetDuration, String outputDir,
                                       String prefix) {
        // 动态计算倍速（考虑前次处理的实际时长）
        float speed = (float) originalDuration / (targetDuration - ACCEPTABLE_ERROR_MS);
        Log.d(TAG, "计算倍速："+speed+"（原时长："+originalDuration+"ms，目标："+targetDuration+"ms）");

        String mp3Filter = buildSpeedFilter(speed);
        if (mp3Filter == null) {
            Log.e(TAG, "不支持的倍速："+speed);
            return null;
        }

        // The timestamp keeps each pass's file name distinct, and the prefix marks which pass
        // wrote it.
        String fileName = prefix + System.currentTimeMillis() + ".mp3";
        String outputPath = new File(outputDir, fileName).getAbsolutePath();

        // -y overwrites an existing file; the audio is re-encoded with LAME at VBR quality 2 and
        // joint stereo turned off.
        String[] cmd = new String[]{
                "-i", inputPath,
                "-filter:a", mp3Filter,
                "-c:a", "libmp3lame",
                "-q:a", "2",
                "-joint_stereo", "0",
                "-y", outputPath
        };

        int result = FFmpeg.execute(cmd);
        // FFmpeg.execute returns 0 on success; any other code yields null.
        return (result == 0) ? outputPath : null;
    }

    private static String buildSpeedFilter(float speed) {
        if (speed < 0.5f) return null; // 不支持低于0.5的倍速

        if (speed <= 2.0f) {
            return String.format(Locale.US, "atempo=%.6f", speed);
        }

        // 超过2倍时拆分为多个atempo串联
        StringBuilder filter = new StringBuilder();
        // atempo is limited per stage, so the speed is halved into chained 2.0 stages, e.g. 5.0
        // becomes atempo=2.0,atempo=2.0,atempo=1.250000, since 2 × 2 × 1.25 = 5.
        while (speed > 2.0f) {
            filter.append("atempo=2.0,");
            speed /= 2.0f;
        }
        filter.append(String.format(Locale.US, "atempo=%.6f", speed));
        return filter.toString();
    }

    private static long getAudioDurationMs(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a millisecond count as text; if it is missing, -1 is
            // returned, which callers treat as invalid.
            return (duration != null) ? Long.parseLong(duration) : -1;
        } catch (Exception e) {
            Log.e(TAG, "获取时长失败", e);
            return -1;
        } finally {
            try {
                // release is declared to throw IOException, so it is caught here and rethrown
                // unchecked.
                retriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
