// Stand-in for Cling's PositionInfo: track, duration, metadata, URI and elapsed time a renderer reports.
package org.fourthline.cling.support.model;

import org.fourthline.cling.model.ModelUtil;

public class PositionInfo {
    private final long track;
    private final String trackDuration;
    private final String trackMetaData;
    private final String trackURI;
    private final String relTime;
    private final String absTime;

    public PositionInfo(long track, String trackDuration, String trackMetaData, String trackURI,
                        String relTime, String absTime) {
        this.track = track;
        this.trackDuration = trackDuration;
        this.trackMetaData = trackMetaData;
        this.trackURI = trackURI;
        this.relTime = relTime;
        this.absTime = absTime;
    }

    public String getTrackDuration() {
        return trackDuration;
    }

    public String getTrackMetaData() {
        return trackMetaData;
    }

    public String getTrackURI() {
        return trackURI;
    }

    public String getRelTime() {
        return relTime;
    }

    public String getAbsTime() {
        return absTime;
    }

    /**
     * Cling returns 0 for a null time string. Here the string goes to fromTimeString unchecked,
     * which getElapsedPercent relies on too.
     */
    public long getTrackDurationSeconds() {
        return ModelUtil.fromTimeString(trackDuration);
    }

    public long getTrackElapsedSeconds() {
        return ModelUtil.fromTimeString(relTime);
    }

    public int getElapsedPercent() {
        long duration = getTrackDurationSeconds();
        return duration == 0 ? 0 : (int) (getTrackElapsedSeconds() * 100 / duration);
    }

    @Override
    public String toString() {
        return "(PositionInfo) " + trackURI + " " + relTime + "/" + trackDuration;
    }
}
