/*
 * Records 16 kHz mono 16-bit microphone audio on a background thread into a temporary PCM file,
 * then on stop reads it back, amplifies every sample and encodes it to MP3 on a second thread,
 * optionally also writing a time-compressed copy. startRecording, the stop method and
 * cancelRecording share the AudioRecord, the writer thread, the temp path and the state flags
 * under one lock, and the writer thread polls isRecording to know when to end. Results reach the
 * caller through OnConvertComplete callbacks posted to the main thread, and the latest failure
 * text is also kept in lastError. Stopping or cancelling only succeeds after a successful
 * startRecording.
 */
package com.belbedor.learn.utils.audio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 录音原理：
 * 1.开始录音时先把PCM写入临时文件。
 * 2.录音结束后将PCM读取为short数组并按设定音量增益放大，再在内存中直接逐帧编码为MP3。
 *
 * MP3相关配置：
 * - 基础采样率：16000Hz
 * - 基础通道数：1
 * - 基础比特率：128kbps
 *
 * PCM音量增益相关：
 * - PCM_VOLUME_GAIN：统一控制最终输出音量
 * - PCM_SAMPLE_BUFFER_SIZE：控制PCM转码处理的最小分片大小
 *
 * PCM录制参数和PCM音量增益由当前录音器控制。
 */
public class AudioRecorderPcmMp3 {

    private static final String TAG = "AudioRecordPcmMp3Rec";

    /**
     * PCM 音量增益：1 原始，3 直接增大 3 倍(可能会有破音)
     */
    private static final int PCM_VOLUME_GAIN = 3;

    /**
     * PCM 转码处理分片大小：
     * 每次编码给到底层编码器的短整型采样数量，不影响最终音频时长，只影响内存处理批次大小
     */
    private static final int PCM_SAMPLE_BUFFER_SIZE = 4096;

    /**
     * MP3 码率：默认输出 128kbps，音质和体积的折中值。
     */
    private static final int MP3_BITRATE_KBPS = 128;

    /**
     * 最短录制时长：停止录音时，如果实际录制不足该时长会先等待补足。
     * 防止因录制时长太短导致PCM文件为空/太小
     */
    private static final long MIN_STABLE_RECORD_DURATION_MS = 250L;

    /**
     * 停止录音时录制完成回调
     */
    public interface OnConvertComplete {
        /**
         * 开始转码
         */
        void onStart();

        /**
         * 转码成功
         */
        void onSuccess(String filePath, String fileName);

        /**
         * 转码成功，附带原始文件信息
         * 1、interestFilePath / interestFileName：最终使用的mp3文件（有压缩时为压缩后的文件，否则为原始文件）
         * 2、sourceFilePath / sourceFileName：原始（正常）录制后得到的mp3文件
         * 3、tempFilePath / tempFileName：PCM变速压缩后得到的mp3文件，未压缩时为 null
         */
        default void onSuccessWithOriginal(String interestFilePath, String interestFileName, String sourceFilePath, String sourceFileName, String tempFilePath, String tempFileName) {

        }

        /**
         * 转码失败
         */
        void onError(String errorMessage);
    }

    /**
     * 16kHz采样率（语音录制常用）
     * 只有特定的采样频率，例如 8000、11025、16000、22050、44100（CD 音质），才能比较方便地转换成 MP3。
     * 1.MP3 编码的标准实现要求采样频率满足一定条件，否则会导致编码出错或音质下降。
     * 2.通常采用的采样频率是：8000 Hz、11025 Hz、12000 Hz、16000 Hz、22050 Hz、24000 Hz、32000 Hz、44100 Hz、48000 Hz
     */
    private static final int SAMPLE_RATE = 16000;
    /**
     * 单声道录制（节省空间）
     */
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    /**
     * 单声道录制 CHANNEL_IN_MONO 对应的实际通道数（用于根据 PCM 字节数恢复采样帧数）
     */
    private static final int CHANNEL_COUNT = 1;
    /**
     * 16位PCM格式（高质量）
     */
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * AudioRecord实例
     */
    private AudioRecord audioRecord;
    /**
     * 内置录音停止锁
     */
    private final Object lock = new Object();
    /**
     * 主线程 Handler
     * 主线程就是应用的UI线程，Android 应用启动时系统会自动创建的主线程（UI 线程）。
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Used only for the permission check; the constructor stores the application context rather
     * than the passed one, so a shorter-lived context is not held.
     */
    private final Context appContext;
    /**
     * One directory holds both the temporary PCM files and the MP3 outputs; it is created on
     * demand by the path helpers and by hasEnoughStorage.
     */
    private final String outputDirPath;

    /**
     * 录制状态（volatile防止指令重排序，可多线程同时可见）
     */
    private volatile boolean isRecording = false;
    /**
     * 停止状态（volatile防止指令重排序，可多线程同时可见）
     */
    private volatile boolean isStopping = false;
    /**
     * 开始录制时间
     */
    private long recordStartTimeMs = 0;

    /**
     * PCM临时文件和录音线程。
     * PCM写入错误会在写入线程里面设置
     */
    private String tempPcmPath;
    /**
     * Set by startRecording and cleared by joinRecordThread once stop or cancel has waited for it.
     */
    private Thread recordThread;
    /**
     * Written only by the writer thread and read by the stop method after the join, so a read or
     * write failure during capture turns into an onError instead of a conversion; startRecording
     * resets it.
     */
    private volatile String pcmWriteError;

    /**
     * 最近一次错误信息，便于调用方直接查看失败原因
     */
    private volatile String lastError;
    /**
     * 压缩Mp3相对最小时长
     */
    private static final float MIN_DURATION_RATIO = 0.25f;
    /**
     * 压缩Mp3相对最大时长
     */
    private static final float MAX_DURATION_RATIO = 1.0f;
    /**
     * 录制时最小可用空间 2M
     */
    private static final long MIN_FREE_SPACE_BYTES_FOR_RECORD = 2L * 1024L * 1024L;
    /**
     * 转码时最小可用空间 5M
     */
    private static final long MIN_FREE_SPACE_BYTES_FOR_CONVERT = 5L * 1024L * 1024L;

    /**
     * Recording does not begin here; startRecording must be called first.
     */
    public AudioRecorderPcmMp3(Context context, String outputDirPath) {
        this.appContext = context.getApplicationContext();
        this.outputDirPath = outputDirPath;
    }

    /**
     * 开始录音，需要检查录音权限
     */
    public boolean startRecording() {
        // Errors and the stopping flag are reset before the busy check, so a refused start still
        // leaves a fresh lastError.
        synchronized (lock) {
            clearLastError();
            pcmWriteError = null;
            isStopping = false;
            // 已经在录制中
            if (isRecording) {
                setLastError("录音已在进行中");
                // 无法启动录音：已在录音
                return false;
            }
            // 检查 RECORD_AUDIO 权限
            if (!hasRecordAudioPermission()) {
                setLastError("缺少录音权限：RECORD_AUDIO");
                // 没有录音权限
                return false;
            }
            // hasEnoughStorage writes its own lastError message and creates the directory, so this
            // branch only returns.
            if (!hasEnoughStorage(MIN_FREE_SPACE_BYTES_FOR_RECORD, "录音")) {
                return false;
            }
            // 获取最小缓冲区大小
            int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
            // getMinBufferSize reports unsupported parameters or a query failure as a negative
            // error code, so zero or less cannot be used as a size.
            if (bufferSize <= 0) {
                setLastError("获取最小缓冲区失败：" + bufferSize);
                return false;
            }

            // 创建目录（避免Mp3选择路径不存在时）
            String pcmPath = createTempPcmFilePath();
            if (pcmPath == null) {
                setLastError("创建PCM路径失败");
                // 录制PCM路径空
                return false;
            }

            // The AudioRecord gets twice the minimum buffer while the writer reads minimum-sized
            // chunks, leaving room for one late read.
            try {
                // 创建AudioRecord（缓冲区设置大一点更稳）
                audioRecord = new AudioRecord(
                        MediaRecorder.AudioSource.MIC,
                        SAMPLE_RATE,
                        CHANNEL_CONFIG,
                        AUDIO_FORMAT,
                        bufferSize * 2
                );

                // A constructed but uninitialized AudioRecord cannot record; it is released at
                // once so the field returns to null.
                if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    setLastError("AudioRecord初始化失败");
                    releaseAudioRecord();
                    return false;
                }

                // The path is stored only after the recorder initialized, because the writer
                // thread opens this field.
                tempPcmPath = pcmPath;

                // 开始录制
                isRecording = true;
                recordStartTimeMs = System.currentTimeMillis();
                audioRecord.startRecording();

                // 启动录音线程（写入临时PCM文件）
                recordThread = new Thread(this::writePcmToFile, "audio-record-pcm-thread");
                // isRecording must already be true here: writePcmToFile loops only while it is
                // true and would exit at once otherwise.
                recordThread.start();

                Log.d(TAG, "开始PCM录制：" + tempPcmPath);
                clearLastError();
                // 录制已开始
                return true;
            } catch (SecurityException se) {
                // Permission can be revoked between the check above and the constructor, which
                // then throws SecurityException; the same cleanup as the general failure follows.
                setLastError("录音权限被拒绝或不可用：" + se.getMessage());
                // 录制权限拒绝/不可用
                isRecording = false;
                releaseAudioRecord();
                deleteTempPcmFileIfExists();
                return false;
            } catch (Exception e) {
                setLastError("开始录制失败：" + e.getMessage());
                // 录制失败
                isRecording = false;
                releaseAudioRecord();
                deleteTempPcmFileIfExists();
                return false;
            }
        }
    }

    /**
     * 停止录制并开始转码
     */
    public void stopRecordingAndConvertToMp3(OnConvertComplete callback) {
        // A ratio of 1.0 means no compressed copy is produced.
        stopRecordingAndConvertToMp3(MAX_DURATION_RATIO, callback);
    }

    /**
     * 停止录制并开始转码
     */
    public void stopRecordingAndConvertToMp3(float durationRatio, OnConvertComplete callback) {
        // The whole stop sequence, including the sleep and the thread join, runs under the lock,
        // so concurrent start or cancel calls wait for it.
        synchronized (lock) {
            // 未录制成功
            if (!isRecording || audioRecord == null) {
                setLastError("当前未在录音");
                dispatchError(callback, lastError);
                return;
            }

            // 录制不足最短时长时先等待补足，再执行停止和转码流程
            long elapsed = Math.max(0L, System.currentTimeMillis() - recordStartTimeMs);
            // Example: stopping 100 ms after start sleeps 250 − 100 = 150 ms before stopping.
            if (elapsed < MIN_STABLE_RECORD_DURATION_MS) {
                SystemClock.sleep(MIN_STABLE_RECORD_DURATION_MS - elapsed);
            }
            boolean pcmFileReady = true;
            // isStopping is raised before isRecording drops, so a negative read the writer sees
            // while shutting down is not stored as pcmWriteError.
            isStopping = true;

            // 停止录制（触发写线程退出）
            isRecording = false;
            try {
                // A failure here marks the PCM as unusable; cleanup still continues below.
                audioRecord.stop();
            } catch (Exception e) {
                pcmFileReady = false;
                setLastError("停止录音异常：" + e.getMessage());
            }

            // 等待写线程结束（确保PCM文件写完整）
            joinRecordThread();

            // Releasing after the join keeps the writer from reading a released recorder; the
            // writer also copies the field and stops on null.
            releaseAudioRecord();
            isStopping = false;

            if (!pcmFileReady) {
                deleteTempPcmFileIfExists();
                dispatchError(callback, lastError);
                return;
            }
            // A write failure recorded by the writer thread discards the partial PCM and reports
            // through onError.
            if (pcmWriteError != null) {
                setLastError(pcmWriteError);
                deleteTempPcmFileIfExists();
                dispatchError(callback, lastError);
                return;
            }

            // PCM文件检查
            String pcmPath = tempPcmPath;
            // deletePcmFileIfExists may have cleared tempPcmPath, and the file may be gone, so
            // both are checked before converting.
            if (pcmPath == null || !new File(pcmPath).exists()) {
                // PCM文件不存在
                setLastError("PCM文件不存在");
                dispatchError(callback, lastError);
                return;
            }

            // 输出MP3路径
            String baseName = "REC_" + System.currentTimeMillis();
            // baseName is shared by the normal file and any compressed copy, e.g. REC_<millis>.mp3
            // and REC_<millis>_speed_50.mp3.
            String mp3FileName = baseName + ".mp3";
            String mp3Path = createOutputMp3Path(mp3FileName);
            if (mp3Path == null) {
                // MP3路径创建失败
                setLastError("MP3输出路径创建失败");
                dispatchError(callback, lastError);
                return;
            }

            clearLastError();
            // onStart is posted before the conversion thread starts, so it reaches the main queue
            // ahead of that thread's success or error post.
            dispatchStart(callback);
            // 启动后台线程转码，避免阻塞 UI
            final String finalPcmPath = pcmPath;
            // The ratio is clamped here and again inside convertPcmToMp3.
            final float normalizedDurationRatio = normalizeDurationRatio(durationRatio);
            // Conversion runs off the caller's thread; the lock is released as soon as the thread
            // is started, so a new recording can begin while it encodes.
            new Thread(() -> convertPcmToMp3(finalPcmPath, mp3Path, baseName, normalizedDurationRatio, callback), "pcm-convert-mp3-thread").start();
        }
    }

    /**
     * 取消录制（不转码）
     */
    public void cancelRecording() {
        // With no callback, the outcome is visible only through getLastError.
        cancelRecording(null);
    }

    /**
     * 取消录制（不转码）
     */
    public void cancelRecording(OnConvertComplete callback) {
        // Cancelling reports through onError with the cancelled message, so callers tell cancel
        // from failure by the text.
        synchronized (lock) {
            if (!isRecording) {
                setLastError("当前未在录音");
                dispatchError(callback, lastError);
                return;
            }
            // Same ordering as stopping: isStopping first so shutdown read errors are ignored,
            // then isRecording false to end the writer loop.
            isStopping = true;
            isRecording = false;
            try {
                if (audioRecord != null) {
                    audioRecord.stop();
                }
            } catch (Exception e) {
                Log.w(TAG, "取消时停止录音异常：" + e.getMessage());
            }
            joinRecordThread();
            releaseAudioRecord();
            isStopping = false;
            // The PCM file is removed without converting.
            deleteTempPcmFileIfExists();
            setLastError("录音已取消");
            dispatchError(callback, lastError);
        }
    }

    /**
     * 录音线程：循环读取AudioRecord数据并写入临时PCM文件
     */
    private void writePcmToFile() {
        // Each read asks for the minimum buffer size, half the capacity given to the AudioRecord.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
        byte[] buffer = new byte[bufferSize];
        FileOutputStream pcmWriter = null;
        try {
            pcmWriter = new FileOutputStream(tempPcmPath);
            while (isRecording) {
                // A local copy is read because releaseAudioRecord can null the field from another
                // thread.
                AudioRecord record = audioRecord;
                if (record == null) {
                    break;
                }
                // read returns a byte count; zero writes nothing and the loop polls again.
                int read = record.read(buffer, 0, bufferSize);
                if (read > 0) {
                    pcmWriter.write(buffer, 0, read);
                } else if (read < 0) {
                    // 停止过程中的读取错误属于正常结束，不记录
                    if (isRecording && !isStopping) {
                        pcmWriteError = "读取PCM数据失败：" + read;
                        Log.e(TAG, pcmWriteError);
                    }
                    break;
                }
            }
            // Flush happens after the loop whether it ended by the flag or by a break.
            pcmWriter.flush();
        } catch (Exception e) {
            // Any exception, including failing to open the file, becomes pcmWriteError for the
            // stop method to report.
            pcmWriteError = "写入PCM失败：" + e.getMessage();
            Log.e(TAG, pcmWriteError);
        } finally {
            if (pcmWriter != null) {
                try {
                    pcmWriter.close();
                } catch (IOException e) {
                    Log.w(TAG, "关闭PCM流失败：" + e.getMessage());
                }
            }
        }
    }

    /*
     * PCM 转码 MP3
     */

    /**
     * PCM转MP3映射规则：
     * 转换线程读取录制好的PCM数据，按配置的音量增益放大后再编码为MP3文件。
     * 编码在初始化Lame时直接设置（16000 / 单通道 / 128kbps）。
     * 写入完成在写入线程中完成
     */
    private void convertPcmToMp3(String pcmPath, String mp3Path, String baseName, float durationRatio, OnConvertComplete callback) {
        // Runs on the conversion thread; every outcome leaves through exactly one dispatch call
        // and lastError.
        File pcmFile = new File(pcmPath);
        if (!pcmFile.exists()) {
            setLastError("PCM文件不存在");
            dispatchError(callback, lastError);
            return;
        }
        // Conversion requires 5 MB free in the output directory, more than the 2 MB needed to
        // start recording.
        if (!hasEnoughStorage(MIN_FREE_SPACE_BYTES_FOR_CONVERT, "转码")) {
            dispatchError(callback, lastError);
            return;
        }

        File mp3File = new File(mp3Path);
        String sourceMp3Path = mp3Path;
        String sourceMp3FileName = baseName + ".mp3";
        String tempMp3Path = null;
        String tempMp3FileName = null;

        short[] sourcePcm;
        try {
            // The returned samples already have the volume gain applied.
            sourcePcm = readPcmFileAsShortArray(pcmFile);
        } catch (IOException e) {
            setLastError("读取PCM失败：" + e.getMessage());
            dispatchError(callback, lastError);
            return;
        }

        // readPcmFileAsShortArray returns an empty array with its own lastError for odd, oversized
        // or short reads; only a zero-length file reaches here without one, so the fallback
        // message is set then.
        if (sourcePcm.length <= 0) {
            if (lastError == null || lastError.trim().isEmpty()) {
                setLastError("PCM数据为空");
            }
            dispatchError(callback, lastError);
            return;
        }

        // The normal-speed MP3 is always written first; a partial file is deleted on failure.
        if (!encodeSamplesToMp3(sourcePcm, mp3File)) {
            if (mp3File.exists() && !mp3File.delete()) {
                Log.w(TAG, "删除失败MP3文件失败：" + mp3Path);
            }
            dispatchError(callback, lastError);
            return;
        }

        float normalizedDurationRatio = normalizeDurationRatio(durationRatio);
        // Ratios within 0.001 of 1.0 are treated as no compression.
        if (normalizedDurationRatio < 0.999f) {
            // Example: a ratio of 0.5 gives the suffix _speed_50.
            tempMp3FileName = baseName + "_speed_" + ratioToFileSuffix(normalizedDurationRatio) + ".mp3";
            tempMp3Path = createOutputMp3Path(tempMp3FileName);
            if (tempMp3Path == null) {
                if (mp3File.exists() && !mp3File.delete()) {
                    Log.w(TAG, "删除正常MP3文件失败：" + mp3Path);
                }
                setLastError("压缩MP3输出路径创建失败");
                dispatchError(callback, lastError);
                return;
            }

            // Compression works on the already-amplified samples from the PCM file.
            short[] compressedPcm = PcmSonicTimeStretchUtil.compressDuration(sourcePcm, SAMPLE_RATE, CHANNEL_COUNT, normalizedDurationRatio);
            if (compressedPcm == null || compressedPcm.length <= 0) {
                new File(tempMp3Path).delete();
                setLastError("PCM倍速压缩失败");
                dispatchError(callback, lastError);
                return;
            }

            File compressedMp3File = new File(tempMp3Path);
            if (!encodeSamplesToMp3(compressedPcm, compressedMp3File)) {
                if (compressedMp3File.exists() && !compressedMp3File.delete()) {
                    Log.w(TAG, "删除失败压缩MP3文件失败：" + tempMp3Path);
                }
                dispatchError(callback, lastError);
                return;
            }
        }

        // Within conversion the PCM file is deleted only here, after every encode succeeded;
        // failures leave it on disk.
        deletePcmFileIfExists(pcmPath);
        clearLastError();
        // The first path is the compressed file when one was made, otherwise the normal file;
        // mp3Path and sourceMp3Path are the same value.
        dispatchSuccess(callback, tempMp3Path == null ? sourceMp3Path : tempMp3Path, tempMp3FileName == null ? sourceMp3FileName : tempMp3FileName, mp3Path, sourceMp3FileName, tempMp3Path, tempMp3FileName);
    }

    private boolean encodeSamplesToMp3(short[] sourcePcm, File mp3File) {
        // 初始化Lame编码器：直接传入16000 / 单通道 / 128kbps
        Mp3LameUtil resampler = new Mp3LameUtil();
        // Tracks whether closeLame must run in the finally block; an early return before initLame
        // skips it.
        boolean initialized = false;
        FileOutputStream mp3Writer = null;
        try {
            if (sourcePcm == null || sourcePcm.length <= 0) {
                setLastError("PCM数据为空");
                return false;
            }

            resampler.initLame(SAMPLE_RATE, CHANNEL_COUNT, MP3_BITRATE_KBPS);
            initialized = true;

            mp3Writer = new FileOutputStream(mp3File);

            // MP3输出缓冲区（Lame最大可能输出：输入采样点数*1.25+7200）
            byte[] mp3Buffer = new byte[12320];

            // The 12320-byte output buffer matches the bound in the comment above for one full
            // chunk: 4096 × 1.25 + 7200 = 12320.
            short[] pcmBuffer = new short[PCM_SAMPLE_BUFFER_SIZE];
            // Example: 10000 samples are encoded as chunks of 4096, 4096 and 1808; the last chunk
            // leaves old data past index 1808 in pcmBuffer, but only remaining samples are passed
            // on.
            for (int index = 0; index < sourcePcm.length; index += PCM_SAMPLE_BUFFER_SIZE) {
                int remaining = Math.min(PCM_SAMPLE_BUFFER_SIZE, sourcePcm.length - index);
                System.arraycopy(sourcePcm, index, pcmBuffer, 0, remaining);
                int encodedCount;
                // The chunk array is given twice, once per channel argument, with remaining as the
                // sample count; a negative result is treated as an encoder error.
                encodedCount = resampler.encodeBuffer(pcmBuffer, pcmBuffer, remaining, mp3Buffer);
                if (encodedCount < 0) {
                    setLastError("MP3编码失败：" + encodedCount);
                    return false;
                }
                if (encodedCount > 0) {
                    mp3Writer.write(mp3Buffer, 0, encodedCount);
                }
            }
            // 刷新编码器残留数据
            byte[] flushBuffer = resampler.flushLame();
            if (flushBuffer != null && flushBuffer.length > 0) {
                mp3Writer.write(flushBuffer);
            }
            mp3Writer.flush();
            // An empty output counts as failure even when no call failed.
            if (!mp3File.exists() || mp3File.length() <= 0) {
                setLastError("MP3文件生成失败");
                return false;
            }
            return true;
        } catch (Throwable th) {
            String message = th.getMessage();
            // Produces e.g. "MP3转码异常：IOException - <message>", omitting the dash part when the
            // message is blank.
            setLastError("MP3转码异常：" + th.getClass().getSimpleName() + (message == null || message.trim().isEmpty() ? "" : " - " + message));
            return false;
        } finally {
            if (mp3Writer != null) {
                try {
                    mp3Writer.close();
                } catch (IOException e) {
                    Log.w(TAG, "关闭MP3输出流失败：" + e.getMessage());
                }
            }
            if (initialized) {
                try {
                    resampler.closeLame();
                } catch (Throwable th) {
                    Log.w(TAG, "释放Lame编码器失败：" + th.getMessage());
                }
            }
        }
    }

    /**
     * Example: 0.25 gives "25" and 0.333 rounds to "33".
     */
    private String ratioToFileSuffix(float durationRatio) {
        return String.valueOf(Math.round(durationRatio * 100f));
    }

    /**
     * Returns gain-applied 16-bit samples, or an empty array with lastError set when the file
     * cannot be read as whole samples.
     */
    private short[] readPcmFileAsShortArray(File pcmFile) throws IOException {
        long fileSize = pcmFile.length();
        if (fileSize <= 0) {
            return new short[0];
        }
        // An odd byte count cannot be split into 16-bit samples.
        if ((fileSize & 1L) == 1L) {
            setLastError("PCM数据长度异常");
            return new short[0];
        }
        // The whole file is read into one byte array, whose length must fit in an int.
        if (fileSize > Integer.MAX_VALUE) {
            setLastError("PCM文件过大");
            return new short[0];
        }

        int byteCount = (int) fileSize;
        byte[] pcmBytes = new byte[byteCount];
        FileInputStream pcmReader = null;
        try {
            pcmReader = new FileInputStream(pcmFile);
            int totalRead = 0;
            // read may return fewer bytes than asked, so the loop continues until the array is
            // full or the stream ends.
            while (totalRead < byteCount) {
                int read = pcmReader.read(pcmBytes, totalRead, byteCount - totalRead);
                if (read < 0) {
                    break;
                }
                totalRead += read;
            }
            if (totalRead != byteCount) {
                setLastError("读取PCM数据不完整");
                return new short[0];
            }
        } finally {
            if (pcmReader != null) {
                try {
                    pcmReader.close();
                } catch (IOException e) {
                    Log.w(TAG, "关闭PCM输入流失败：" + e.getMessage());
                }
            }
        }

        // 录制时16位PCM是小端序：低字节在前，高字节在后。
        short[] sourcePcm = new short[byteCount / 2];
        int sourceIndex = 0;
        for (int i = 0; i < byteCount; i += 2) {
            // The low byte is masked to 0..255 while the high byte keeps its sign. Example: bytes
            // 0x34, 0x12 give 0x1234 = 4660, then 13980 after gain; bytes 0x00, 0x80 give −32768.
            int low = pcmBytes[i] & 0xFF;
            int high = pcmBytes[i + 1];
            short sample = (short) (low | (high << 8));
            sourcePcm[sourceIndex++] = applyPcmGain(sample);
        }
        return sourcePcm;
    }

    // ======================= 内部工具 =======================

    private float normalizeDurationRatio(float durationRatio) {
        // Zero or negative selects full length; other values are clamped to 0.25..1.0, e.g. 0.1
        // becomes 0.25 and 2.0 becomes 1.0.
        if (durationRatio <= 0f) return MAX_DURATION_RATIO;
        return Math.max(MIN_DURATION_RATIO, Math.min(MAX_DURATION_RATIO, durationRatio));
    }

    /**
     * 创建临时PCM文件路径（内部目录即可）
     */
    private String createTempPcmFilePath() {
        File dir = new File(outputDirPath);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.e(TAG, "创建目录失败：" + dir.getAbsolutePath());
                return null;
            }
        }
        // Millisecond timestamps keep temp file names distinct between recordings.
        String ts = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
        return new File(dir, "REC_" + ts + ".pcm").getAbsolutePath();
    }

    /**
     * 创建最终输出MP3路径
     */
    private String createOutputMp3Path(String fileName) {
        File dir = new File(outputDirPath);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.e(TAG, "创建MP3目录失败：" + dir.getAbsolutePath());
                return null;
            }
        }
        return new File(dir, fileName).getAbsolutePath();
    }

    /**
     * The wait is capped at 1500 ms; the field is cleared whether or not the thread finished.
     */
    private void joinRecordThread() {
        if (recordThread == null) {
            return;
        }
        try {
            recordThread.join(1500);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so callers higher up can still see the interruption.
            Thread.currentThread().interrupt();
            Log.w(TAG, "等待录音线程结束被中断");
        } finally {
            recordThread = null;
        }
    }

    /**
     * Also resets the start time, which the stop method reads to enforce the minimum duration.
     */
    private void releaseAudioRecord() {
        if (audioRecord != null) {
            try {
                audioRecord.release();
            } catch (Exception e) {
                Log.w(TAG, "释放AudioRecord失败：" + e.getMessage());
            }
            audioRecord = null;
        }
        recordStartTimeMs = 0;
    }

    private void deleteTempPcmFileIfExists() {
        String pcmPath = tempPcmPath;
        if (pcmPath == null) return;
        deletePcmFileIfExists(pcmPath);
    }

    /**
     * tempPcmPath is cleared only when the file is gone or its deletion succeeded, and only if it
     * names this same file.
     */
    private void deletePcmFileIfExists(String pcmPath) {
        if (pcmPath == null) return;
        File pcmFile = new File(pcmPath);
        if (pcmFile.exists()) {
            boolean delete = pcmFile.delete();
            if (!delete) {
                Log.w(TAG, "删除PCM临时文件失败：" + pcmPath);
                return;
            }
        }
        if (pcmPath.equals(tempPcmPath)) {
            tempPcmPath = null;
        }
    }

    private boolean hasRecordAudioPermission() {
        return appContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 最近一次错误信息
     */
    public String getLastError() {
        return lastError;
    }

    /**
     * Every error message is also written to the error log.
     */
    private void setLastError(String message) {
        lastError = message;
        Log.e(TAG, message);
    }

    private void clearLastError() {
        lastError = null;
    }

    /**
     * Example: with 5 MB required and 3 MB usable, this fails and lastError reads "...至少需要
     * 5MB，当前可用 3MB".
     */
    private boolean hasEnoughStorage(long requiredBytes, String action) {
        File dir = new File(outputDirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            setLastError(action + "目录创建失败：" + dir.getAbsolutePath());
            return false;
        }
        long usableBytes = dir.getUsableSpace();
        if (usableBytes < requiredBytes) {
            setLastError(action + "存储空间不足，至少需要 " + bytesToMb(requiredBytes) + "MB，当前可用 " + bytesToMb(usableBytes) + "MB");
            return false;
        }
        return true;
    }

    /**
     * Integer division rounds down, so 1.9 MB shows as 1.
     */
    private long bytesToMb(long bytes) {
        return bytes / (1024L * 1024L);
    }

    /**
     * Every dispatcher ignores a null callback and posts to the main thread, so callbacks never
     * run on the recording or conversion thread.
     */
    private void dispatchStart(OnConvertComplete callback) {
        if (callback == null) return;
        mainHandler.post(callback::onStart);
    }

    private void dispatchSuccess(OnConvertComplete callback, String mp3Path, String mp3FileName) {
        if (callback == null) return;
        mainHandler.post(() -> callback.onSuccess(mp3Path, mp3FileName));
    }

    /**
     * Both callbacks run back to back inside one posted task, onSuccess first.
     */
    private void dispatchSuccess(OnConvertComplete callback, String interestMp3Path, String interestMp3FileName, String sourceMp3Path, String sourceMp3FileName, String tempMp3Path, String tempMp3FileName) {
        if (callback == null) return;
        mainHandler.post(() -> {
            callback.onSuccess(interestMp3Path, interestMp3FileName);
            callback.onSuccessWithOriginal(interestMp3Path, interestMp3FileName, sourceMp3Path, sourceMp3FileName, tempMp3Path, tempMp3FileName);
        });
    }

    private void dispatchError(OnConvertComplete callback, String errorMessage) {
        if (callback == null) return;
        mainHandler.post(() -> callback.onError(errorMessage));
    }

    /**
     * Multiplying in int avoids short overflow before clamping: 12000 × 3 = 36000 becomes 32767,
     * and −20000 × 3 = −60000 becomes −32768.
     */
    private short applyPcmGain(short sourceSample) {
        int amplifiedSample = sourceSample * PCM_VOLUME_GAIN;
        if (amplifiedSample > Short.MAX_VALUE) {
            return Short.MAX_VALUE;
        }
        if (amplifiedSample < Short.MIN_VALUE) {
            return Short.MIN_VALUE;
        }
        return (short) amplifiedSample;
    }

}
