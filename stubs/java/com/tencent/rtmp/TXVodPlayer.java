// Stand-in for the Tencent VOD player (com.tencent.rtmp.TXVodPlayer). It fetches, decodes and renders nothing: it
// keeps the state the calls set (source, playing or paused, position on the main looper's clock, rate) and sends
// the events of TXLiveConstants to the listener. The media length is the system property player.duration.ms
// (default 60000); the frame is reported as 1280x720. An empty source or a local file that is missing gives
// PLAY_ERR_NET_DISCONNECT.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config = new TXVodPlayConfig();
    private boolean autoPlay = true, prepared, playing;
    private String source;
    private long posMs, sinceMs, durationMs, startMs;
    private float rate = 1f;
    private int generation;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener l) {
        listener = l;
    }

    public void setConfig(TXVodPlayConfig c) {
        if (c != null) config = c;
    }

    public void setAutoPlay(boolean play) {
        autoPlay = play;
    }

    /** Position in seconds where the next startVodPlay begins. */
    public void setStartTime(float seconds) {
        startMs = (long) (seconds * 1000);
    }

    public void setMute(boolean m) {
        // no sound is made
    }

    /**
     * The volume is ignored here, since no sound is made; the SDK's player sets its audio playout
     * volume from it.
     */
    public void setAudioPlayoutVolume(int v) {
    }

    public int startVodPlay(String url) {
        stopPlay(false);
        int g = generation;
        if (!playable(url)) {
            handler.post(() -> { if (g == generation) send(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, null); });
            return -1;
        }
        source = url;
        durationMs = Math.max(1, Long.getLong("player.duration.ms", 60000L));
        posMs = Math.min(Math.max(startMs, 0), durationMs);
        startMs = 0;
        playing = autoPlay;
        handler.post(() -> prepare(g));
        return 0;
    }

    /**
     * clearLastFrame is ignored here, as nothing is drawn; the SDK's player clears the last shown
     * frame from its view when it is true.
     */
    public int stopPlay(boolean clearLastFrame) {
        generation++;
        handler.removeCallbacks(tick);
        source = null;
        prepared = playing = false;
        posMs = 0;
        return 0;
    }

    public void pause() {
        if (!playing) return;
        posMs = position();
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (source == null || playing) return;
        if (posMs >= durationMs) posMs = 0;
        playing = true;
        if (prepared) begin();
    }

    public void seek(float seconds) {
        if (source == null) return;
        posMs = Math.min(Math.max((long) (seconds * 1000), 0), durationMs);
        sinceMs = SystemClock.uptimeMillis();
    }

    public void setRate(float r) {
        posMs = position();
        sinceMs = SystemClock.uptimeMillis();
        rate = r > 0 ? r : 1f;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Seconds. */
    public float getDuration() {
        return source == null ? 0 : durationMs / 1000f;
    }

    /** Seconds. */
    public float getCurrentPlaybackTime() {
        return source == null ? 0 : position() / 1000f;
    }

    public int getWidth() {
        return source == null ? 0 : 1280;
    }

    public int getHeight() {
        return source == null ? 0 : 720;
    }

    private static boolean playable(String url) {
        if (url == null || url.trim().isEmpty()) return false;
        if (url.startsWith("file://")) return new File(url.substring(7)).isFile();
        return !url.startsWith("/") || new File(url).isFile();
    }

    private long position() {
        long p = posMs;
        if (prepared && playing) p += (long) ((SystemClock.uptimeMillis() - sinceMs) * rate);
        return Math.min(p, durationMs);
    }

    private void prepare(int g) {
        // the length is known before "prepared": the players seek to a saved position there, checked against it
        int[] events = {TXLiveConstants.PLAY_EVT_GET_PLAYINFO_SUCC, TXLiveConstants.PLAY_EVT_DURATION_KNOWN,
                TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION};
        for (int e : events) {
            if (g != generation) return;
            send(e, null);
        }
        if (g != generation) return;
        prepared = true;
        if (playing) begin();
    }

    private void begin() {
        sinceMs = SystemClock.uptimeMillis();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, interval());
        send(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, null);
    }

    private void tick() {
        long p = position();
        boolean end = p >= durationMs;
        Bundle b = new Bundle();
        b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) p);
        b.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, (int) durationMs);
        if (end) {
            posMs = durationMs;
            playing = false;
        } else {
            handler.postDelayed(tick, interval());
        }
        int g = generation;
        send(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, b);
        // a listener that seeks back and resumes on the last progress (repeat) keeps it playing
        if (end && g == generation && !playing) send(TXLiveConstants.PLAY_EVT_PLAY_END, b);
    }

    private long interval() {
        int i = config.progressIntervalMs;
        return i <= 0 ? 500 : Math.min(Math.max(i, 100), 500);
    }

    private void send(int event, Bundle b) {
        if (listener != null) listener.onPlayEvent(this, event, b == null ? new Bundle() : b);
    }
}
