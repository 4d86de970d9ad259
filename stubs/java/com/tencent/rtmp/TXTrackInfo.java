// Stand-in for the Tencent VOD player SDK's track description (com.tencent.rtmp.TXTrackInfo).
package com.tencent.rtmp;

public class TXTrackInfo {
    public String name;
    public int trackIndex;
}
