/*
 * Shortens interleaved PCM audio by taking fixed windows from progressively later source positions
 * and cross-fading them into a shorter output. compressDuration sizes the window, overlap and
 * search span from the sample rate. For each output step it asks findBestOverlapSource for the
 * nearby source start whose overlap best matches what is already written, then overlapAdd copies
 * that window in with a linear fade.
 */
package com.belbedor.learn.utils.audio;

import java.util.Arrays;

/**
 * PCM 时长压缩工具。
 *
 * <p>压缩方式采用 SOLA 思路的简化版：短窗重叠相加，并在搜索范围内
 * 寻找与已输出重叠段差异最小的拼接起点。</p>
 */
public final class PcmSonicTimeStretchUtil {

    /** 最多压缩到原时长的 25%。 */
    private static final float MIN_DURATION_RATIO = 0.25f;
    private static final int FRAME_MS = 40;
    private static final int OVERLAP_MS = 10;
    private static final int SEARCH_MS = 12;

    private PcmSonicTimeStretchUtil() {
    }

    /**
     * 压缩 PCM 时长，最多加速到最小时长比例。
     *
     * @param pcm 原始 PCM short 数组（交织多声道）
     * @param sampleRate 采样率
     * @param channels 声道数
     * @param durationRatio 压缩后/原始时长。0.8 表示压到原时长的 80%。
     * @return 压缩后的 PCM；比例接近 1 或参数无效时原样返回 pcm
     */
    public static short[] compressDuration( short[] pcm, int sampleRate, int channels, float durationRatio ) {
        // Invalid input, or a ratio of 0.999 or more, returns the same array reference rather than
        // a copy.
        if ( pcm == null || pcm.length == 0 || channels <= 0 || sampleRate <= 0
                || durationRatio >= 0.999f ) {
            return pcm;
        }
        // A request below 0.25, for example 0.1, is raised to 0.25.
        float ratio = Math.max( MIN_DURATION_RATIO, Math.min( 1f, durationRatio ) );
        int inputFrames = pcm.length / channels;
        int targetFrames = Math.max( 1, Math.round( inputFrames * ratio ) );
        // Sizes are computed in samples and then divided by the channel count, so at 16 kHz mono
        // the window is 640 frames, the overlap 160, the search span 192 and the step 480; at 44.1
        // kHz stereo they are 882, 220 and 264.
        int frameFrames = alignFrameCount( Math.max( 32, sampleRate * FRAME_MS / 1000 ), channels );
        int overlapFrames = alignFrameCount( Math.max( 8, sampleRate * OVERLAP_MS / 1000 ), channels );
        int searchFrames = alignFrameCount( Math.max( 0, sampleRate * SEARCH_MS / 1000 ), channels );
        int limitFrames = Math.max( 1, frameFrames - overlapFrames );
        // Input no longer than one window is only truncated, with no blending; for example, 500
        // mono frames at 16 kHz with ratio 0.5 return the first 250 frames.
        if ( inputFrames <= frameFrames || targetFrames >= inputFrames ) {
            return Arrays.copyOf( pcm, Math.min( pcm.length, targetFrames * channels ) );
        }

        // One spare window of space lets the last step write past targetFrames; the surplus is cut
        // off on return.
        short[] out = new short[( targetFrames + frameFrames ) * channels];
        int outStartFrame = 0;
        int previousSourceStart = 0;
        for ( int outPos = 0; outPos < targetFrames; outPos += limitFrames ) {
            // Maps the output position back to the source through the ratio: with ratio 0.8,
            // output frame 480 maps to source frame 600.
            int desiredSourceStart = Math.min( inputFrames - 1, Math.round( outPos / ratio ) );
            int sourceStart = outPos == 0 ? 0 : findBestOverlapSource( pcm, out, inputFrames,
                    outStartFrame, desiredSourceStart, previousSourceStart, frameFrames, overlapFrames,
                    searchFrames, channels );
            overlapAdd( pcm, out, sourceStart, outStartFrame, frameFrames, overlapFrames, channels );
            previousSourceStart = sourceStart;
            outStartFrame += limitFrames;
        }
        return Arrays.copyOf( out, targetFrames * channels );
    }

    private static int findBestOverlapSource( short[] input, short[] out, int inputFrames,
                                              int outStartFrame, int desiredSourceStart,
                                              int previousSourceStart,
                                              int frameFrames, int overlapFrames, int searchFrames,
                                              int channels ) {
        // The lower bound keeps each window strictly after the previous one, and the upper bound
        // keeps a whole window inside the input. If the range is empty, the desired start is used,
        // clamped the same way.
        int minSource = Math.max( previousSourceStart + 1, desiredSourceStart - searchFrames );
        int maxSource = Math.min( inputFrames - frameFrames, desiredSourceStart + searchFrames );
        if ( maxSource < minSource ) {
            return Math.max( 0, Math.min( inputFrames - frameFrames, desiredSourceStart ) );
        }
        long bestCost = Long.MAX_VALUE;
        int bestSource = minSource;
        // 以 2 帧步长在重叠段内比较绝对差之和，取差异最小的起点。
        for ( int source = minSource; source <= maxSource; source += 2 ) {
            long cost = 0L;
            // The frames from outStartFrame onward still hold the tail of the previous window,
            // because each window spans the step plus the overlap.
            for ( int i = 0; i < overlapFrames; i++ ) {
                int sourcePos = ( source + i ) * channels;
                int outPos = ( outStartFrame + i ) * channels;
                for ( int ch = 0; ch < channels; ch++ ) {
                    cost += Math.abs( input[sourcePos + ch] - out[outPos + ch] );
                }
            }
            if ( cost < bestCost ) {
                bestCost = cost;
                bestSource = source;
            }
        }
        return bestSource;
    }

    private static void overlapAdd( short[] input, short[] out, int sourceStartFrame, int outStartFrame,
            int frameFrames, int overlapFrames, int channels ) {
        int outFrames = out.length / channels;
        for ( int i = 0; i < frameFrames && outStartFrame + i < outFrames; i++ ) {
            int inPos = ( sourceStartFrame + i ) * channels;
            int outPos = ( outStartFrame + i ) * channels;
            // The first window is copied without a fade. Later windows fade linearly: with an
            // overlap of 160 and i = 40, the result is three quarters old sample and one quarter
            // new.
            boolean fade = outStartFrame > 0 && i < overlapFrames;
            for ( int ch = 0; ch < channels; ch++ ) {
                short source = input[inPos + ch];
                if ( fade ) {
                    int oldVal = out[outPos + ch];
                    int blended = ( oldVal * ( overlapFrames - i ) + source * i ) / overlapFrames;
                    out[outPos + ch] = clampToShort( blended );
                } else {
                    out[outPos + ch] = source;
                }
            }
        }
    }

    private static int alignFrameCount( int frames, int channels ) {
        // Never returns less than one frame, even for a zero or negative count.
        return Math.max( 1, frames / Math.max( 1, channels ) );
    }

    private static short clampToShort( int value ) {
        if ( value > Short.MAX_VALUE ) {
            return Short.MAX_VALUE;
        }
        if ( value < Short.MIN_VALUE ) {
            return Short.MIN_VALUE;
        }
        return (short) value;
    }
}
