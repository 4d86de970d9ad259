/*
 * Records microphone audio through MediaRecorder into a timestamped AAC file under the directory
 * passed to the constructor. When asked, it then re-encodes that file to a louder mono MP3 with
 * FFmpeg on a new thread and reports the outcome through OnConvertComplete. startRecording must
 * succeed before stopRecording or cancelRecording do anything; both check isRecording and the
 * mediaRecorder field, and releaseRecorder resets both. tempAudioPath is set at start and read by
 * stop and cancel; the AAC is deleted after a successful conversion or on cancel. Conversion
 * callbacks run on the worker thread, while early errors in stopRecording run on the caller's
 * thread.
 */
package com.belbedor.learn.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AudioRecorderMP3 {
    private static final String TAG = "AudioRecorderMP3";
    private Context mContext;
    private MediaRecorder mediaRecorder;
    private boolean isRecording = false;
    /**
     * Set by getTempAudioFile at each start and read by stopRecording and cancelRecording; it is
     * not cleared afterwards, so it keeps pointing at the last recording.
     */
    private String tempAudioPath; // 临时AAC文件
    private String mp3OutputPath; // MP3输出文件
    /**
     * Used as a directory path: both the AAC and the MP3 are created inside it.
     */
    private String mFileName; // 录音文件所在目录
    private AudioManager mAudioManager; // 音量管理类（控制麦克风增益）

    public AudioRecorderMP3(Context context,String fileName) {
        // Keeps only the application context, so the recorder does not hold an Activity alive.
        this.mContext = context.getApplicationContext();
        this.mFileName = fileName;
        // 初始化音量管理器，用于控制麦克风增益
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    // 获取临时音频文件
    private String getTempAudioFile() {
        // 直接指向目标目录
        File dir = new File(mFileName);
        // Returns null when the directory is missing and cannot be created; startRecording treats
        // that as failure and releases the recorder.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "临时音频目录创建失败：" + dir.getAbsolutePath());
            return null;
        }
        // The timestamp has one-second resolution, so two recordings started within the same
        // second get the same AAC path.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        tempAudioPath = new File(dir, "REC_" + time + ".aac").getAbsolutePath();
        return tempAudioPath;
    }

    // 最终MP3输出路径
    private String getMP3OutputFile(String fileName) {
        // 复用目录对象
        File dir = new File(mFileName);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "MP3输出目录创建失败：" + dir.getAbsolutePath());
            return null;
        }
        mp3OutputPath = new File(dir, fileName).getAbsolutePath();
        return mp3OutputPath;
    }

    // 开始录制AAC
    public boolean startRecording() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "录音权限未授予");
            return false;
        }

        mediaRecorder = new MediaRecorder();
        try {
            // 配置录音参数：避免在准备状态修改
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // MediaRecorder needs the audio source before the output format and the format before
            // the encoder, with every setting and the output file given before prepare().
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // 采样率44.1kHz
            mediaRecorder.setAudioSamplingRate(44100);
            // 比特率128kbps
            mediaRecorder.setAudioEncodingBitRate(128000);

            // 设置输出文件（非空校验）
            String tempFile = getTempAudioFile();
            if (tempFile == null) {
                Log.e(TAG, "临时文件路径创建失败，无法开始录制");
                releaseRecorder();
                return false;
            }
            mediaRecorder.setOutputFile(tempFile);

            // 准备并开始录制
            mediaRecorder.prepare();
            mediaRecorder.start();
            // Set only after start() returns, so a failed prepare leaves the flag false.
            isRecording = true;
            Log.d(TAG, "开始录制，临时文件路径：" + tempFile);
            return true;

        } catch (IOException e) {
            Log.e(TAG, "录制初始化失败：" + e.getMessage());
            releaseRecorder();
            return false;
        }
    }

    // 停止录制并转码为MP3
    public void stopRecording(OnConvertComplete callback,boolean isFinsh) {
        if (!isRecording || mediaRecorder == null) {
            if (callback != null) callback.onError("未在录制状态");
            return;
        }

        try {
            // stop() throws a RuntimeException when no valid audio was captured, such as stopping
            // right after start; the catch below then releases the recorder and passes the message
            // to onError.
            mediaRecorder.stop();
            mediaRecorder.reset();
            // releaseRecorder also clears isRecording and nulls the field, so a second
            // stopRecording call hits the guard above.
            releaseRecorder(); // 录制完成立即释放，减少资源占用
            isRecording = false;
            Log.d(TAG, "停止录制，开始转换为MP3");

            if (isFinsh) {// 触发转码
                String finalFileName = "REC_" + System.currentTimeMillis() + ".mp3";
                String mp3Path = getMP3OutputFile(finalFileName); // 最终MP3存储路径
                // Both paths are captured as locals for the worker thread below, so it converts
                // this recording's file even if a later startRecording replaces tempAudioPath.
                String aacPath = tempAudioPath;
                // 校验路径有效性
                if (aacPath == null ||
                        mp3Path == null) {
                    if (callback != null) callback.onError("文件路径创建失败");
                    return;
                }
                // 异步转码避免ANR
                new Thread(() -> convertAACToMP3(aacPath, mp3Path, finalFileName, callback)).start();
            } else {
                if (callback != null) callback.onError("评测被停止");

            }

        } catch (Exception e) {
            Log.e(TAG, "停止录制失败：" + e.getMessage());
            releaseRecorder();
            if (callback != null) callback.onError(e.getMessage());
        }
    }

    // 转码（AAC转MP3）
    private void convertAACToMP3(String input, String output, String fileName, OnConvertComplete callback) {
        // 校验输入输出路径
        if (input == null || output == null) {
            Log.e(TAG, "输入/输出文件路径为空");
            if (callback != null) callback.onError("文件路径无效");
            return;
        }

        // 校验输入文件是否存在
        File inputFile = new File(input);
        // Runs on the worker thread; a missing AAC is reported through onError without invoking
        // FFmpeg.
        if (!inputFile.exists()) {
            Log.e(TAG, "输入文件不存在：" + input);
            if (callback != null) callback.onError("录制的临时文件不存在");
            return;
        }

        // FFmpeg转码命令
        String[] cmd = {
                "-y",                          // 覆盖输出文件（避免重复执行失败）
                "-i", input,                   // 输入AAC文件（完整路径）
                // --- 增益滤镜：增强音量 ---
                "-filter:a", "volume=3.0", // 音量增益到原始的3倍
                "-acodec", "libmp3lame",       // MP3编码器
                "-ar", "44100",                // 采样率与录音一致
                "-ab", "128k",                 // 比特率128k
                "-ac", "1",                    // 单声道（适合语音评测）
                output                         // 输出MP3文件（完整路径）
        };

        // 执行转码
        int resultCode = FFmpeg.execute(cmd);

        // 处理结果
        if (resultCode == Config.RETURN_CODE_SUCCESS) {
            // 转码成功后删除临时AAC文件（释放空间）
            if (inputFile.exists() && !inputFile.delete()) {
                // The AAC is deleted only on success; both failure branches below keep it on disk.
                Log.w(TAG, "临时文件删除失败：" + input);
            }
            Log.d(TAG, "MP3转换完成，输出路径：" + output + "；文件名：" + fileName);
            // Called on the worker thread, so UI updates made in the callback must be posted to
            // the main thread.
            if (callback != null) callback.onSuccess(output, fileName);
        } else if (resultCode == 2) { // 转码被取消
            Log.e(TAG, "转码被取消");
            if (callback != null) callback.onError("转码被取消");
        } else {
            // Any other return code is reported with the number appended.
            Log.e(TAG, "转码失败，返回码：" + resultCode);
            if (callback != null) callback.onError("转码失败，返回码：" + resultCode);
        }
    }

    // 释放资源
    public void releaseRecorder() {
        // Can be called repeatedly: once the field is null, only isRecording is cleared. Errors
        // from release() are printed and ignored.
        if (mediaRecorder != null) {
            try {
                mediaRecorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaRecorder = null;
        }
        isRecording = false;
    }

    // 转换回调接口，返回MP3路径与文件名
    public interface OnConvertComplete {
        void onSuccess(String mp3Path, String fileName);
        void onError(String error);
    }

    /**
     * 取消录制
     */
    public void cancelRecording() {
        // Does nothing unless a recording is in progress, so an AAC left by a finished recording
        // is not removed here.
        if (!isRecording || mediaRecorder == null) {
            return;
        }

        try {
            // A failure here is swallowed so that reset, release and file deletion still run.
            mediaRecorder.stop();
        } catch (Exception e) {
            // 忽略停止失败（可能已经停止）
            e.printStackTrace();
        }

        mediaRecorder.reset();
        releaseRecorder();

        // 删除未转换的临时AAC文件
        if (tempAudioPath != null) {
            File tempFile = new File(tempAudioPath);
            if (tempFile.exists()) {
                if (tempFile.delete()) {
                    Log.d(TAG, "临时文件已删除：" + tempAudioPath);
                } else {
                    Log.w(TAG, "临时文件删除失败：" + tempAudioPath);
                }
            }
        }

        Log.d(TAG, "取消录制，已释放资源");
    }

    /**
     * 调节麦克风增益（音量）
     * 注意：该方法对MediaRecorder无直接增益控制，而是通过调节系统麦克风音量影响录音增益
     *
     * @param gainLevel 自定义增益级别（0~10）：0=无声音，10=最大音量
     */
    private void adjustMicGain(int gainLevel) {
        if (mAudioManager == null) {
            return;
        }

        // 1. 将自定义级别（0~10）映射到系统音量的最大值
        // 获取系统麦克风音量最大值（不同设备可能不同）
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        // 计算目标系统音量（确保在0~maxVolume范围内）
        gainLevel = Math.max(0, Math.min(10, gainLevel)); // 限制级别在0~10
        // The clamped level scales linearly and truncates: level 7 with maxVolume 5 gives 3.5,
        // stored as 3; level 15 is clamped to 10 and gives maxVolume.
        int targetVolume = (int) (gainLevel / 10f * maxVolume);

        // 2. 设置系统麦克风音量（需声明MODIFY_AUDIO_SETTINGS权限）
        // 注意：部分设备可能限制第三方应用修改麦克风音量，可优先尝试模式切换
        mAudioManager.setMode(AudioManager.MODE_IN_CALL); // 切换到通话模式（麦克风音量生效）
        mAudioManager.setStreamVolume(
                AudioManager.STREAM_VOICE_CALL,
                targetVolume,
                0 // 0表示不显示系统音量条
        );

        Log.d(TAG, "麦克风增益调节完成：自定义级别=" + gainLevel + "，系统音量=" + targetVolume + "/" + maxVolume);
    }
}
