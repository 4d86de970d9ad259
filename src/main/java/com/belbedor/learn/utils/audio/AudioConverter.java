/*
 * Converts one audio file to MP3 in two stages on a background thread. MediaExtractor and
 * MediaCodec decode the first audio track into a temporary 16-bit little-endian PCM file, then
 * Mp3LameUtil encodes that PCM at 128 kbps into a temporary MP3, which is renamed onto the
 * requested output. convertToMp3 checks the paths on the caller's thread, marks the instance busy
 * and starts the worker. PcmWriter turns each decoded buffer into at most two 16-bit channels, and
 * DecodeResult carries the sample rate, channel count and PCM size from the decode stage to the
 * encode stage. Progress runs 1–49 while decoding, 50–99 while encoding and 100 at the end, and
 * every callback is posted to the main thread. The volatile busy, cancel and last-progress fields
 * are shared by the caller and the worker, and a static lock lets conversions from all instances
 * run only one at a time.
 */
package com.belbedor.learn.utils.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * 单个音频文件转 MP3 工具。
 */
public class AudioConverter {

    private static final String TAG = "AudioConverter";
    /**
     * Bitrate in kbps passed to initLame for every encode.
     */
    private static final int MP3_BITRATE_KBPS = 128;
    /**
     * Frames per encode chunk; the PCM read buffer holds this many frames, so stereo 16-bit audio
     * uses 8192 * 4 = 32768 bytes per chunk.
     */
    private static final int PCM_SAMPLE_BUFFER_SIZE = 8192;
    /**
     * Ten-millisecond wait for each dequeue call, so the decode loop wakes up to re-check
     * cancellation even when the codec has no buffer ready.
     */
    private static final long CODEC_TIMEOUT_US = 10_000L;
    /**
     * Static, so conversions from all AudioConverter instances run one after another; isConverting
     * only guards a single instance.
     */
    private static final Object CONVERT_LOCK = new Object();

    /**
     * Every listener call is posted through this handler so it runs on the main thread, whichever
     * thread raised it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Each notify method reads this once into a local, so replacing or clearing the listener
     * during a conversion affects only callbacks raised after that.
     */
    @Nullable
    private volatile OnConvertListener convertListener;
    /**
     * True from an accepted convertToMp3 call until failBeforeStart or the worker's finally block
     * clears it; it is set and cleared under this instance's monitor.
     */
    private volatile boolean isConverting;
    /**
     * Set by cancelConvert and polled by checkCancelled on the worker thread; reset when a
     * conversion starts and when it ends.
     */
    private volatile boolean cancelRequested;
    /**
     * Highest progress already reported, so notifyProgress can drop repeats and backward steps;
     * reset to 0 for each new conversion.
     */
    private volatile int lastProgress;

    /**
     * Each convertToMp3 call ends in one onSuccess or one onFailure, provided a listener is set
     * when that result is raised.
     */
    public interface OnConvertListener {
        void onSuccess(@NonNull String mp3FilePath);

        /**
         * Receives the busy message, a validation message, the cancel message, or a failure
         * message with the exception text appended when there is any.
         */
        void onFailure(@Nullable String errorMsg);

        /**
         * 转换进度回调，取值范围 0 到 100，仅在主线程回调。
         */
        void onProgress(int progress);
    }

    /**
     * 设置回调；本类不持有 Activity 或 ApplicationContext。
     */
    public void setOnConvertListener(@Nullable OnConvertListener convertListener) {
        this.convertListener = convertListener;
    }

    /**
     * 在子线程转换音频，并通过主线程 Handler 回调结果。
     */
    public void convertToMp3(@Nullable Context context,
                             @Nullable String sourceAudioPath,
                             @Nullable String outputDirPath,
                             @Nullable String mp3FileName,
                             double durationSeconds) {
        // The check and the set happen under the instance monitor, so two threads calling at once
        // cannot both pass the busy check.
        synchronized (this) {
            if (isConverting) {
                // Only this call is rejected; the running conversion keeps its flags.
                notifyFailure("音频正在转换中，请稍后重试");
                return;
            }
            isConverting = true;
            cancelRequested = false;
            lastProgress = 0;
        }

        // Each validation failure goes through failBeforeStart, so the busy flag set above is
        // cleared again.
        if (TextUtils.isEmpty(sourceAudioPath)) {
            failBeforeStart("源文件路径不能为空");
            return;
        }
        if (TextUtils.isEmpty(outputDirPath)) {
            failBeforeStart("输出目录不能为空");
            return;
        }
        if (TextUtils.isEmpty(mp3FileName)) {
            failBeforeStart("输出文件名不能为空");
            return;
        }

        File sourceFile = new File(sourceAudioPath);
        // isFile is false both for a missing path and for a directory.
        if (!sourceFile.isFile()) {
            failBeforeStart("源文件不存在：" + sourceAudioPath);
            return;
        }

        File outputDir = new File(outputDirPath);
        if (outputDir.exists() && !outputDir.isDirectory()) {
            failBeforeStart("输出目录非法（同名文件已存在）：" + outputDirPath);
            return;
        }
        // The directory is created here, before the worker starts, because the temporary files are
        // created inside it.
        if (!outputDir.exists() && !outputDir.mkdirs()) {
            failBeforeStart("输出目录创建失败：" + outputDirPath);
            return;
        }

        // The check ignores case: "Song.MP3" is kept as is, while "song" becomes "song.mp3".
        // Locale.US keeps the lowercasing independent of the device language.
        String safeMp3FileName = mp3FileName.toLowerCase(Locale.US).endsWith(".mp3")
                ? mp3FileName
                : mp3FileName + ".mp3";
        File outputFile = new File(outputDir, safeMp3FileName);
        try {
            // Canonical paths also catch the same file reached through a relative path or a link,
            // which replaceOutputFile would otherwise delete and replace.
            if (sourceFile.getCanonicalFile().equals(outputFile.getCanonicalFile())) {
                failBeforeStart("源文件和输出文件不能是同一个文件");
                return;
            }
        } catch (IOException e) {
            failBeforeStart("检查文件路径失败：" + e.getMessage());
            return;
        }

        // Converted once here; 0 means no usable duration was given, and decodeToPcm then falls
        // back to the track's own duration.
        long durationUs = toDurationUs(durationSeconds);
        // From this point on, convertInternal's finally block clears the busy flag instead of
        // failBeforeStart.
        new Thread(() -> convertInternal(sourceFile, outputFile, outputDir, durationUs),
                "audio-convert-mp3-thread").start();
    }

    /**
     * 请求取消当前转换，解码和编码循环会在安全节点停止。
     */
    public void cancelConvert() {
        // The flag is only set while a conversion is busy; the worker notices it at its next
        // checkCancelled call.
        if (isConverting) {
            cancelRequested = true;
        }
    }

    /**
     * Runs on the worker thread. Decode, encode and replace all happen inside CONVERT_LOCK, each
     * preceded by a cancellation check, and the temporary files live in outputDir so the final
     * rename stays inside one directory.
     */
    private void convertInternal(File sourceFile,
                                 File outputFile,
                                 File outputDir,
                                 long durationUs) {
        File pcmTempFile = null;
        File mp3TempFile = null;
        try {
            synchronized (CONVERT_LOCK) {
                checkCancelled();
                // Names start with a dot so they are hidden in listings; createTempFile adds a
                // unique part, so several runs in one directory do not collide.
                pcmTempFile = File.createTempFile(".audio_converter_", ".pcm", outputDir);
                DecodeResult decodeResult = decodeToPcm(sourceFile, pcmTempFile, durationUs);

                checkCancelled();
                mp3TempFile = File.createTempFile(".audio_converter_", ".mp3", outputDir);
                encodePcmToMp3(pcmTempFile, mp3TempFile, decodeResult);

                checkCancelled();
                replaceOutputFile(mp3TempFile, outputFile);
                // The temporary file has become the output, so the reference is cleared to keep
                // the finally block from deleting it.
                mp3TempFile = null;
            }

            // Sent after the lock is released; 100 always passes notifyProgress's ordering check.
            notifyProgress(100);
            notifySuccess(outputFile.getAbsolutePath());
        } catch (ConversionCancelledException cancelledException) {
            notifyFailure("转换已取消");
        } catch (Throwable throwable) {
            Log.e(TAG, "音频转换异常", throwable);
            String message = throwable.getMessage();
            notifyFailure("转换失败" + (TextUtils.isEmpty(message) ? "" : "：" + message));
        } finally {
            // Both temporary files are removed on every outcome; the MP3 reference is null here
            // only after a successful rename.
            deleteFile(pcmTempFile);
            deleteFile(mp3TempFile);
            // Cleared last, after cleanup, so a new conversion on this instance cannot start while
            // the temporary files are still being deleted.
            synchronized (this) {
                isConverting = false;
                cancelRequested = false;
            }
        }
    }

    /**
     * Decodes the first audio track into pcmFile as interleaved 16-bit little-endian PCM with one
     * or two channels, and returns the rate, channel count and byte length the encoder needs. One
     * loop both feeds and drains the codec: each pass may queue one compressed sample and takes at
     * most one output buffer.
     */
    private DecodeResult decodeToPcm(File sourceFile,
                                     File pcmFile,
                                     long durationUs) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        FileOutputStream pcmOutputStream = null;
        try {
            extractor.setDataSource(sourceFile.getAbsolutePath());

            int audioTrackIndex = findAudioTrack(extractor);
            if (audioTrackIndex < 0) {
                throw new IOException("未找到可解码的音频轨道");
            }

            extractor.selectTrack(audioTrackIndex);
            MediaFormat sourceFormat = extractor.getTrackFormat(audioTrackIndex);
            String mime = sourceFormat.getString(MediaFormat.KEY_MIME);
            if (TextUtils.isEmpty(mime)) {
                throw new IOException("音频轨道缺少 MIME 类型");
            }

            // Used when the track format omits a key: 44100 Hz, mono, 16-bit. The decoder's output
            // format can replace them below.
            int sampleRate = getFormatInt(sourceFormat, MediaFormat.KEY_SAMPLE_RATE, 44_100);
            int channelCount = getFormatInt(sourceFormat, MediaFormat.KEY_CHANNEL_COUNT, 1);
            int pcmEncoding = getFormatInt(sourceFormat, MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT);
            long fallbackDurationUs = getFormatLong(sourceFormat, MediaFormat.KEY_DURATION, 0L);
            // The caller's duration wins; when both values are 0, no decode progress is reported.
            long totalDurationUs = durationUs > 0 ? durationUs : fallbackDurationUs;

            decoder = MediaCodec.createDecoderByType(mime);
            decoder.configure(sourceFormat, null, null, 0);
            decoder.start();
            // false truncates anything already in the temporary file.
            pcmOutputStream = new FileOutputStream(pcmFile, false);

            PcmWriter pcmWriter = new PcmWriter(channelCount, pcmEncoding);
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean outputDone = false;

            while (!outputDone) {
                checkCancelled();
                if (!inputDone) {
                    // A negative index means no input buffer was free within the timeout; the pass
                    // then only drains output.
                    int inputBufferIndex = decoder.dequeueInputBuffer(CODEC_TIMEOUT_US);
                    if (inputBufferIndex >= 0) {
                        ByteBuffer inputBuffer = decoder.getInputBuffer(inputBufferIndex);
                        if (inputBuffer == null) {
                            throw new IOException("获取解码输入缓冲区失败");
                        }
                        inputBuffer.clear();
                        // readSampleData returns a negative size once the track is used up, and
                        // that turns into the end-of-stream buffer.
                        int sampleSize = extractor.readSampleData(inputBuffer, 0);
                        long presentationTimeUs = extractor.getSampleTime();
                        if (sampleSize < 0) {
                            // End of stream is queued once; after that the loop only drains output
                            // until the decoder returns a buffer with the same flag.
                            decoder.queueInputBuffer(inputBufferIndex, 0, 0, 0,
                                    MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(inputBufferIndex, 0, sampleSize,
                                    Math.max(presentationTimeUs, 0), 0);
                            extractor.advance();
                        }
                    }
                }

                int outputBufferIndex = decoder.dequeueOutputBuffer(bufferInfo, CODEC_TIMEOUT_US);
                // The decoder's output format can differ from the track format, so the rate,
                // channel count and encoding are taken from it.
                if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outputFormat = decoder.getOutputFormat();
                    sampleRate = getFormatInt(outputFormat, MediaFormat.KEY_SAMPLE_RATE, sampleRate);
                    channelCount = getFormatInt(outputFormat, MediaFormat.KEY_CHANNEL_COUNT, channelCount);
                    pcmEncoding = getFormatInt(outputFormat, MediaFormat.KEY_PCM_ENCODING, pcmEncoding);
                    // Once PCM has been written, a different channel count or encoding would mix
                    // two formats in one file, so verifyFormat throws; before that, the writer is
                    // simply rebuilt.
                    if (pcmWriter.hasWritten()) {
                        pcmWriter.verifyFormat(channelCount, pcmEncoding);
                    } else {
                        pcmWriter = new PcmWriter(channelCount, pcmEncoding);
                    }
                } else if (outputBufferIndex >= 0) {
                    try {
                        // Empty buffers and codec-config buffers carry no audio, but their flags
                        // are still checked below for end of stream.
                        if (bufferInfo.size > 0 && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                            ByteBuffer outputBuffer = decoder.getOutputBuffer(outputBufferIndex);
                            if (outputBuffer == null) {
                                throw new IOException("获取解码输出缓冲区失败");
                            }
                            // Offset and size are clamped to the buffer capacity before they
                            // become position and limit, which throw on out-of-range values.
                            int offset = Math.max(bufferInfo.offset, 0);
                            int limit = Math.min(outputBuffer.capacity(), offset + bufferInfo.size);
                            if (offset > limit) {
                                throw new IOException("解码输出缓冲区范围无效");
                            }
                            outputBuffer.position(offset);
                            outputBuffer.limit(limit);
                            pcmWriter.write(outputBuffer, pcmOutputStream);
                        }
                        // Progress follows presentation time: at 30 s of a 60 s file, 30000000 *
                        // 50 / 60000000 gives 25.
                        if (bufferInfo.presentationTimeUs >= 0) {
                            reportDecodeProgress(bufferInfo.presentationTimeUs, totalDurationUs);
                        }
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            outputDone = true;
                        }
                    } finally {
                        // Released in finally so the codec gets its buffer back even when writing
                        // fails.
                        decoder.releaseOutputBuffer(outputBufferIndex, false);
                    }
                }
            }

            // finish throws if a partial frame is still held; an empty PCM file after that is also
            // a failure.
            pcmWriter.finish();
            pcmOutputStream.flush();
            if (pcmFile.length() <= 0) {
                throw new IOException("解码后没有 PCM 音频数据");
            }
            // The channel count comes from the writer, so it is the 1 or 2 output channels, not
            // the source count.
            return new DecodeResult(sampleRate, pcmWriter.getOutputChannels(), pcmFile.length());
        } finally {
            // Each resource is closed in its own try, so one failure does not skip the others;
            // errors here are only logged.
            if (pcmOutputStream != null) {
                try {
                    pcmOutputStream.close();
                } catch (IOException e) {
                    Log.w(TAG, "关闭 PCM 临时文件失败：" + e.getMessage());
                }
            }
            if (decoder != null) {
                try {
                    decoder.stop();
                } catch (Exception e) {
                    Log.w(TAG, "停止音频解码器失败：" + e.getMessage());
                }
                try {
                    decoder.release();
                } catch (Exception e) {
                    Log.w(TAG, "释放音频解码器失败：" + e.getMessage());
                }
            }
            extractor.release();
        }
    }

    /**
     * Reads the 16-bit PCM in fixed chunks, splits each chunk into left and right sample arrays,
     * feeds them to the LAME encoder, and then appends the encoder's flushed tail.
     */
    private void encodePcmToMp3(File pcmFile,
                                File mp3File,
                                DecodeResult decodeResult) throws Exception {
        int channels = decodeResult.channels;
        if (channels < 1 || channels > 2) {
            throw new IOException("不支持的音频声道数：" + channels);
        }
        // PcmWriter writes 16-bit samples, so a frame takes 2 bytes per channel: 2 for mono, 4 for
        // stereo.
        int frameBytes = channels * 2;
        if (decodeResult.pcmBytes % frameBytes != 0) {
            throw new IOException("PCM 数据长度不是完整音频帧");
        }

        boolean lameInitialized = false;
        Mp3LameUtil mp3LameUtil = new Mp3LameUtil();

        try (FileInputStream pcmInputStream = new FileInputStream(pcmFile);
             FileOutputStream mp3OutputStream = new FileOutputStream(mp3File, false)) {
            // lameInitialized becomes true only after initLame returns, so closeLame in finally
            // runs only for an encoder that was initialized.
            mp3LameUtil.initLame(decodeResult.sampleRate, channels, MP3_BITRATE_KBPS);
            lameInitialized = true;

            // Sized to a whole number of frames, so every full chunk from readChunk ends on a
            // frame boundary.
            byte[] pcmBuffer = new byte[PCM_SAMPLE_BUFFER_SIZE * frameBytes];
            short[] leftSamples = new short[PCM_SAMPLE_BUFFER_SIZE];
            // For mono, both sample arguments to encodeBuffer are the same array.
            short[] rightSamples = channels == 2 ? new short[PCM_SAMPLE_BUFFER_SIZE] : leftSamples;
            // Room for encoded output is 7200 bytes plus 1.25 bytes per frame: 7200 + 8192 * 5 / 4
            // = 17440 bytes.
            byte[] mp3Buffer = new byte[7_200 + (PCM_SAMPLE_BUFFER_SIZE * 5 / 4)];
            long encodedPcmBytes = 0L;

            while (true) {
                int pcmBytesRead = readChunk(pcmInputStream, pcmBuffer);
                // readChunk returns 0 only at end of file.
                if (pcmBytesRead <= 0) {
                    break;
                }

                checkCancelled();
                // Only the last chunk can be short, and it must still end on a frame boundary.
                if (pcmBytesRead % frameBytes != 0) {
                    throw new IOException("读取到不完整的 PCM 音频帧");
                }

                int frameCount = pcmBytesRead / frameBytes;
                for (int frameIndex = 0; frameIndex < frameCount; frameIndex++) {
                    // The left sample takes bytes 0–1 of each frame and the right takes bytes 2–3.
                    // The high byte is left unmasked, so its sign carries over: bytes 0x34, 0x12
                    // give 0x1234.
                    int offset = frameIndex * frameBytes;
                    // 16 位小端 PCM 样本
                    leftSamples[frameIndex] = (short) ((pcmBuffer[offset] & 0xFF) | (pcmBuffer[offset + 1] << 8));
                    if (channels == 2) {
                        rightSamples[frameIndex] = (short) ((pcmBuffer[offset + 2] & 0xFF) | (pcmBuffer[offset + 3] << 8));
                    }
                }

                // A negative return is treated as an encoder error; a return of 0 writes nothing
                // for this chunk.
                int encodedBytes = mp3LameUtil.encodeBuffer(leftSamples, rightSamples, frameCount, mp3Buffer);
                if (encodedBytes < 0) {
                    throw new IOException("LAME 编码失败，返回码：" + encodedBytes);
                }
                if (encodedBytes > 0) {
                    mp3OutputStream.write(mp3Buffer, 0, encodedBytes);
                }

                encodedPcmBytes += pcmBytesRead;
                // Encoding maps onto 50–99: halfway through the PCM bytes gives 50 + 25 = 75.
                reportEncodeProgress(encodedPcmBytes, decodeResult.pcmBytes);
            }

            // The flushed bytes are whatever the encoder still holds after the last chunk.
            byte[] flushBytes = mp3LameUtil.flushLame();
            if (flushBytes.length > 0) {
                mp3OutputStream.write(flushBytes);
            }
            mp3OutputStream.flush();
            // An empty file after the flush is reported as a failure.
            if (mp3File.length() <= 0) {
                throw new IOException("MP3 文件生成失败");
            }
        } finally {
            if (lameInitialized) {
                try {
                    mp3LameUtil.closeLame();
                } catch (Throwable throwable) {
                    Log.w(TAG, "释放 LAME 编码器失败：" + throwable.getMessage());
                }
            }
        }
    }

    /**
     * Returns the first track whose MIME type starts with audio/, or -1; any later audio tracks
     * are ignored.
     */
    private int findAudioTrack(MediaExtractor extractor) {
        for (int trackIndex = 0; trackIndex < extractor.getTrackCount(); trackIndex++) {
            MediaFormat format = extractor.getTrackFormat(trackIndex);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                return trackIndex;
            }
        }
        return -1;
    }

    /**
     * Reads until the buffer is full or the stream ends, so a result smaller than the buffer means
     * end of file; zero-length reads are retried.
     */
    private int readChunk(FileInputStream inputStream, byte[] buffer) throws IOException {
        int totalBytesRead = 0;
        while (totalBytesRead < buffer.length) {
            int bytesRead = inputStream.read(buffer, totalBytesRead, buffer.length - totalBytesRead);
            if (bytesRead < 0) {
                break;
            }
            if (bytesRead == 0) {
                continue;
            }
            totalBytesRead += bytesRead;
        }
        return totalBytesRead;
    }

    /**
     * An existing target is deleted first, and only then is the temporary file renamed onto its
     * path; either step failing throws an IOException.
     */
    private void replaceOutputFile(File sourceFile, File targetFile) throws IOException {
        if (targetFile.exists() && !targetFile.delete()) {
            throw new IOException("覆盖原 MP3 文件失败：" + targetFile.getAbsolutePath());
        }
        if (!sourceFile.renameTo(targetFile)) {
            throw new IOException("保存 MP3 文件失败：" + targetFile.getAbsolutePath());
        }
    }

    /**
     * Decoding owns 1–49. The clamp keeps a timestamp past the stated duration out of the encode
     * range, and a duration of 0 suppresses decode progress.
     */
    private void reportDecodeProgress(long presentationTimeUs, long totalDurationUs) {
        if (totalDurationUs <= 0) {
            return;
        }
        int progress = (int) Math.min(49, Math.max(1, presentationTimeUs * 50 / totalDurationUs));
        notifyProgress(progress);
    }

    /**
     * Encoding owns 50–99, which leaves 100 for the final call after the file is in place.
     */
    private void reportEncodeProgress(long encodedPcmBytes, long totalPcmBytes) {
        if (totalPcmBytes <= 0) {
            return;
        }
        int encodeProgress = (int) Math.min(49, Math.max(0, encodedPcmBytes * 50 / totalPcmBytes));
        notifyProgress(50 + encodeProgress);
    }

    private void notifySuccess(String mp3FilePath) {
        OnConvertListener listener = convertListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onSuccess(mp3FilePath));
        }
    }

    private void notifyFailure(@Nullable String message) {
        OnConvertListener listener = convertListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onFailure(message));
        }
    }

    /**
     * Clamps to 0–100 and reports only increases, except that 100 always goes through;
     * lastProgress is updated before the callback is posted.
     */
    private void notifyProgress(int progress) {
        int safeProgress = Math.max(0, Math.min(100, progress));
        if (safeProgress <= lastProgress && safeProgress != 100) {
            return;
        }
        lastProgress = safeProgress;
        OnConvertListener listener = convertListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onProgress(safeProgress));
        }
    }

    /**
     * Used only before the worker thread exists, so it has to clear the busy flag itself.
     */
    private void failBeforeStart(String message) {
        notifyFailure(message);
        synchronized (this) {
            isConverting = false;
            cancelRequested = false;
        }
    }

    /**
     * Throws a checked exception, so a cancel unwinds through the codec loops and their finally
     * blocks up to convertInternal.
     */
    private void checkCancelled() throws ConversionCancelledException {
        if (cancelRequested) {
            throw new ConversionCancelledException();
        }
    }

    /**
     * NaN, infinite, zero and negative durations become 0, meaning unknown. For example, 2.5 s
     * gives 2500000 µs, and values too large for a long are capped at Long.MAX_VALUE.
     */
    private static long toDurationUs(double durationSeconds) {
        if (Double.isNaN(durationSeconds)
                || Double.isInfinite(durationSeconds)
                || durationSeconds <= 0) {
            return 0;
        }
        double durationUs = durationSeconds * 1_000_000D;
        return durationUs >= Long.MAX_VALUE ? Long.MAX_VALUE : (long) durationUs;
    }

    /**
     * Returns defaultValue when the key is absent from the format.
     */
    private static int getFormatInt(MediaFormat format, String key, int defaultValue) {
        return format.containsKey(key) ? format.getInteger(key) : defaultValue;
    }

    private static long getFormatLong(MediaFormat format, String key, long defaultValue) {
        return format.containsKey(key) ? format.getLong(key) : defaultValue;
    }

    /**
     * Accepts null and files that are already gone; a failed delete is only logged.
     */
    private static void deleteFile(@Nullable File file) {
        if (file != null && file.exists() && !file.delete()) {
            Log.w(TAG, "删除临时文件失败：" + file.getAbsolutePath());
        }
    }

    /**
     * Carries the decode results to encodePcmToMp3; pcmBytes serves both the whole-frame check and
     * the denominator of encode progress.
     */
    private static final class DecodeResult {
        private final int sampleRate;
        private final int channels;
        private final long pcmBytes;

        private DecodeResult(int sampleRate, int channels, long pcmBytes) {
            this.sampleRate = sampleRate;
            this.channels = channels;
            this.pcmBytes = pcmBytes;
        }
    }

    /**
     * Converts decoder output in any supported PCM encoding into interleaved 16-bit little-endian
     * frames, keeping the first one or two channels of each frame and dropping the rest. Bytes
     * that do not yet form a whole input frame are held until the next buffer.
     */
    private static final class PcmWriter {

        private final int sourceChannels;
        private final int outputChannels;
        private final int pcmEncoding;
        private final int bytesPerSample;
        /**
         * Holds the bytes left over after the last whole input frame; fewer than one frame's worth
         * between write calls.
         */
        private byte[] pendingBytes = new byte[0];
        /**
         * Set once a whole frame has been converted; after that, a format change is rejected
         * instead of adopted.
         */
        private boolean written;

        private PcmWriter(int sourceChannels, int pcmEncoding) throws IOException {
            // A reported count below 1 is treated as mono, and the output is capped at two
            // channels: a 6-channel source keeps channels 0 and 1 of each frame.
            this.sourceChannels = Math.max(1, sourceChannels);
            this.outputChannels = Math.min(2, this.sourceChannels);
            this.pcmEncoding = pcmEncoding;
            // Throws for encodings this writer cannot convert, which fails the decode.
            this.bytesPerSample = bytesPerSample(pcmEncoding);
        }

        /**
         * Compares the normalized 1-or-2 output channel count and the encoding fixed at
         * construction.
         */
        private void verifyFormat(int sampleChannels, int sampleEncoding) throws IOException {
            int normalizedOutputChannels = Math.min(2, Math.max(1, sampleChannels));
            if (normalizedOutputChannels != outputChannels || sampleEncoding != pcmEncoding) {
                throw new IOException("解码过程中 PCM 格式发生变化");
            }
        }

        private boolean hasWritten() {
            return written;
        }

        private int getOutputChannels() {
            return outputChannels;
        }

        /**
         * Puts the pending bytes in front, converts every whole input frame and keeps the
         * remainder. For stereo 16-bit, frames are 4 bytes: 2 pending bytes plus a 10-byte buffer
         * give 12 bytes, which is 3 frames and 12 output bytes with nothing left over.
         */
        private void write(ByteBuffer inputBuffer, FileOutputStream outputStream) throws IOException {
            int inputSize = inputBuffer.remaining();
            byte[] workingBytes = new byte[pendingBytes.length + inputSize];
            System.arraycopy(pendingBytes, 0, workingBytes, 0, pendingBytes.length);
            inputBuffer.get(workingBytes, pendingBytes.length, inputSize);

            int inputFrameBytes = sourceChannels * bytesPerSample;
            int usableBytes = workingBytes.length - (workingBytes.length % inputFrameBytes);
            // Two bytes per kept channel per frame: 4 frames of 6-channel 24-bit input (72 bytes)
            // become 4 * 2 * 2 = 16 bytes.
            byte[] outputBytes = new byte[usableBytes / inputFrameBytes * outputChannels * 2];
            int outputOffset = 0;

            for (int inputOffset = 0; inputOffset < usableBytes; inputOffset += inputFrameBytes) {
                for (int outputChannel = 0; outputChannel < outputChannels; outputChannel++) {
                    // Kept channels are read at their offsets within the frame, so they are the
                    // leading channels in the decoder's order.
                    short sample = decodeSample(workingBytes, inputOffset + outputChannel * bytesPerSample);
                    // Low byte first, matching the little-endian reads in encodePcmToMp3.
                    outputBytes[outputOffset++] = (byte) (sample & 0xFF);
                    outputBytes[outputOffset++] = (byte) ((sample >>> 8) & 0xFF);
                }
            }

            if (outputOffset > 0) {
                outputStream.write(outputBytes, 0, outputOffset);
            }

            // The tail past usableBytes becomes the new pending bytes, or an empty array when
            // frames fit exactly.
            pendingBytes = new byte[workingBytes.length - usableBytes];
            if (pendingBytes.length > 0) {
                System.arraycopy(workingBytes, usableBytes, pendingBytes, 0, pendingBytes.length);
            }
            if (usableBytes > 0) {
                written = true;
            }
        }

        private void finish() throws IOException {
            if (pendingBytes.length != 0) {
                throw new IOException("PCM 数据包含不完整的音频帧");
            }
        }

        /**
         * Turns the sample at offset into a signed 16-bit value; any encoding not matched below is
         * read as 16-bit little-endian.
         */
        private short decodeSample(byte[] buffer, int offset) {
            if (pcmEncoding == AudioFormat.ENCODING_PCM_FLOAT) {
                // Float samples are rebuilt from four little-endian bytes, clamped to -1..1 and
                // scaled: 0.5 becomes round(16383.5) = 16384.
                int intBits = (buffer[offset] & 0xFF)
                        | ((buffer[offset + 1] & 0xFF) << 8)
                        | ((buffer[offset + 2] & 0xFF) << 16)
                        | (buffer[offset + 3] << 24);
                float value = Float.intBitsToFloat(intBits);
                if (value > 1f) {
                    value = 1f;
                } else if (value < -1f) {
                    value = -1f;
                }
                return (short) Math.round(value * Short.MAX_VALUE);
            }
            if (pcmEncoding == AudioFormat.ENCODING_PCM_8BIT) {
                // 8-bit PCM is unsigned and centred on 128: byte 255 becomes 127 << 8 = 32512, and
                // byte 0 becomes -32768.
                return (short) (((buffer[offset] & 0xFF) - 128) << 8);
            }
            if (pcmEncoding == AudioFormat.ENCODING_PCM_24BIT_PACKED) {
                // For 24-bit samples, shifting off the low byte keeps the top 16 bits: 0x123456
                // becomes 0x1234.
                int sample = (buffer[offset] & 0xFF)
                        | ((buffer[offset + 1] & 0xFF) << 8)
                        | (buffer[offset + 2] << 16);
                if ((sample & 0x0080_0000) != 0) {
                    sample |= 0xFF00_0000;
                }
                return clampToShort(sample >> 8);
            }
            if (pcmEncoding == AudioFormat.ENCODING_PCM_32BIT) {
                // For 32-bit integer samples, the top 16 bits are kept by shifting right by 16.
                int sample = (buffer[offset] & 0xFF)
                        | ((buffer[offset + 1] & 0xFF) << 8)
                        | ((buffer[offset + 2] & 0xFF) << 16)
                        | (buffer[offset + 3] << 24);
                return clampToShort(sample >> 16);
            }
            return (short) (((buffer[offset] & 0xFF) | (buffer[offset + 1] << 8)));
        }

        /**
         * 32-bit integer and float samples both take 4 bytes; any other encoding not listed
         * throws.
         */
        private static int bytesPerSample(int pcmEncoding) throws IOException {
            if (pcmEncoding == AudioFormat.ENCODING_PCM_16BIT) {
                return 2;
            }
            if (pcmEncoding == AudioFormat.ENCODING_PCM_8BIT) {
                return 1;
            }
            if (pcmEncoding == AudioFormat.ENCODING_PCM_24BIT_PACKED) {
                return 3;
            }
            if (pcmEncoding == AudioFormat.ENCODING_PCM_32BIT
                    || pcmEncoding == AudioFormat.ENCODING_PCM_FLOAT) {
                return 4;
            }
            throw new IOException("不支持的 PCM 编码格式：" + pcmEncoding);
        }

        private static short clampToShort(int sample) {
            if (sample > Short.MAX_VALUE) {
                return Short.MAX_VALUE;
            }
            if (sample < Short.MIN_VALUE) {
                return Short.MIN_VALUE;
            }
            return (short) sample;
        }
    }

    /**
     * Checked signal for a cancel request; convertInternal catches it and reports a failure.
     */
    private static final class ConversionCancelledException extends Exception {
    }
}
