/*
 * Wraps the static SimpleLame MP3 encoder: initLame configures it, encodeBuffer turns PCM shorts
 * into MP3 bytes, flushLame drains what is left and closeLame releases it. Every instance calls
 * the same static methods.
 */
package com.belbedor.learn.utils.audio;

import com.stkouyu.lame.SimpleLame;
import com.stkouyu.util.MyLog;

/**
 * description：LAME MP3 编码工具类
 */

public class Mp3LameUtil {

    private static final int DEFAULT_LAME_QUALITY = 7;
    private static final int FLUSH_BUFFER_SIZE = 7200;

    static {
        // Loading SimpleLame here turns a failure to load or initialise it into a log entry; the
        // Throwable branch also catches linkage errors, which are not Exceptions.
        try {
            // 提前加载 SimpleLame，在此捕获加载失败
            Class.forName( SimpleLame.class.getName() );
        } catch ( Exception e ) {
            MyLog.e( "lame", "===>ST Exception" );
            e.printStackTrace();
        } catch ( Throwable e ) {
            MyLog.e( "lame", "===>ST Exception" );
            e.printStackTrace();
        }
    }

    public void initLame( int sampleRate, int channelCount, int audioRecordBufferSize ) {
        SimpleLame.init( sampleRate, channelCount, sampleRate, audioRecordBufferSize, DEFAULT_LAME_QUALITY );
    }

    public int encodeBuffer( short[] left, short[] right, int size, byte[] enmp3Buffer ) {
        return SimpleLame.encode( left, right, size, enmp3Buffer );

    }

    public byte[] flushLame() {
        byte[] buffer = new byte[FLUSH_BUFFER_SIZE];
        int encodeFlushSize = SimpleLame.flush( buffer );
        // A zero or negative flush count gives an empty array, so callers can write the result
        // without checking its length.
        if ( encodeFlushSize <= 0 ) {
            return new byte[0];
        }
        // Only the bytes the flush reported are copied out of the fixed 7200-byte buffer.
        byte[] result = new byte[encodeFlushSize];
        System.arraycopy( buffer, 0, result, 0, encodeFlushSize );
        return result;
    }

    public void closeLame() {
        SimpleLame.close();
    }
}
