/*
 * Copies a position report from Cling's PositionInfo, which has the same simple name; that is why
 * the constructor uses the full class name. The copy is fixed and does not follow later reports.
 */
package com.pelnemex.dlnasender.api.bean;

/**
 * Position of the media on the receiver, as reported by its AVTransport: elapsed and total time
 * as "hh:mm:ss" strings.
 */
public class PositionInfo {

    private final String relTime;
    private final String trackDuration;
    private final long trackDurationSeconds;
    private final long trackElapsedSeconds;
    private final int elapsedPercent;

    public PositionInfo(org.fourthline.cling.support.model.PositionInfo info) {
        relTime = info.getRelTime();
        trackDuration = info.getTrackDuration();
        // Seconds that Cling derives from the time strings.
        trackDurationSeconds = info.getTrackDurationSeconds();
        trackElapsedSeconds = info.getTrackElapsedSeconds();
        // For example, 90 elapsed seconds of a 180-second track gives 50.
        elapsedPercent = info.getElapsedPercent();
    }

    public String getRelTime() {
        return relTime;
    }

    public String getTrackDuration() {
        return trackDuration;
    }

    public long getTrackDurationSeconds() {
        return trackDurationSeconds;
    }

    public long getTrackElapsedSeconds() {
        return trackElapsedSeconds;
    }

    public int getElapsedPercent() {
        return elapsedPercent;
    }
}
