// Stand-in for the speech evaluation SDK's LAME MP3 encoder (com.stkouyu.lame.SimpleLame). No MP3 encoding is done:
// encode() writes the PCM samples through unchanged as 16-bit little-endian bytes (interleaved when two channels were
// set in init), so the ".mp3" files made with it hold raw PCM.
package com.stkouyu.lame;

public class SimpleLame {
    private static int channels = 1;

    public static void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate, int quality) {
        channels = outChannel == 2 ? 2 : 1;
    }

    /** Returns the number of bytes written to mp3buf, or -1 when it is too small. */
    public static int encode(short[] left, short[] right, int samples, byte[] mp3buf) {
        int n = 0;
        if (samples * 2 * channels > mp3buf.length) return -1;
        for (int i = 0; i < samples; i++) {
            for (int ch = 0; ch < channels; ch++) {
                short s = ch == 0 ? left[i] : right[i];
                mp3buf[n++] = (byte) s;
                mp3buf[n++] = (byte) (s >> 8);
            }
        }
        return n;
    }

    /** Nothing is held back, so nothing is left to write. */
    public static int flush(byte[] mp3buf) {
        return 0;
    }

    public static void close() {
        channels = 1;
    }
}
