// Stand-in for the Tencent VOD player SDK's play settings (com.tencent.rtmp.TXVodPlayConfig). The stand-in player
// reads the progress interval; the other settings concern decoding and the network, which it does not do.
package com.tencent.rtmp;

import java.util.Map;

public class TXVodPlayConfig {
    int progressIntervalMs;

    public void setProgressInterval(int intervalMs) {
        progressIntervalMs = intervalMs;
    }

    public void setEnableAccurateSeek(boolean enable) {
        // seek() is always exact here
    }

    public void setHeaders(Map<String, String> headers) {
        // nothing is fetched, so no request carries them
    }

    public void setSmoothSwitchBitrate(boolean enable) {
    }

    public void setMediaType(int type) {
    }
}
