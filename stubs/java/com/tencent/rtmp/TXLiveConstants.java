// Stand-in for the event codes and bundle keys of the Tencent VOD player SDK (com.tencent.rtmp). The values are the
// ones the app also compares with as plain literals.
package com.tencent.rtmp;

public final class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_CHANGE_RESOLUTION = 2009;
    public static final int PLAY_EVT_GET_PLAYINFO_SUCC = 2010;
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    /** Sent once the length of the media is known (the app reads getDuration() on it). */
    public static final int PLAY_EVT_DURATION_KNOWN = 2017;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
    public static final String EVT_PLAY_PROGRESS_MS = "EVT_PLAY_PROGRESS_MS";
    public static final String EVT_PLAY_DURATION_MS = "EVT_PLAY_DURATION_MS";

    private TXLiveConstants() {}
}
