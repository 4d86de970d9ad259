/*
 * Mutable holder for one long downTime, set by the constructor or the setter.
 */
package com.belbedor.learn.databean;

public class VideoDownTimeEvent {
   private long downTime;

    public VideoDownTimeEvent(long downTime) {
        this.downTime = downTime;
    }

    public long getDownTime() {
        return downTime;
    }

    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }
}
