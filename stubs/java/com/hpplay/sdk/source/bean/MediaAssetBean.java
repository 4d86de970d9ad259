// Stand-in for the Lebo cast SDK's MediaAssetBean: name and duration of the media cast.
package com.hpplay.sdk.source.bean;

public class MediaAssetBean {
    private String name;
    private long duration;

    public void setName(String name) {
        this.name = name;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
