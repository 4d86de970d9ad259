/*
 * Carries one player command or notification state through EventBus as an int type code plus an
 * optional title, cover URL, position, total length and play flag. Each constructor fills a larger
 * subset of fields. Anything not passed keeps its Java default of 0, 0f, false or null.
 */
package com.belbedor.learn.utils.notification;

public class NotificationEvent {
    private int type;
    private String title;
    private String image;
    private float playProgress;
    private int totalTime;
    private boolean isPlay;
    private int bookId;
    private int chapterId;
    private float rate;
    private String bookName;

    /**
     * The receiver uses this for prev (type 3) and next (type 2), which carry no data.
     */
    public NotificationEvent(int type) {
        this.type = type;
    }

    /**
     * The receiver uses this for type 9 with the position taken from the jump-page intent.
     */
    public NotificationEvent(int type, float playProgress) {
        this.type = type;
        this.playProgress = playProgress;
    }

    /**
     * The receiver posts type 4 with position 0 and the play state being requested.
     */
    public NotificationEvent(int type, float playProgress, boolean isPlay) {
        this.type = type;
        this.playProgress = playProgress;
        this.isPlay = isPlay;
    }

    public NotificationEvent(int type, String title, String image, float playProgress, int totalTime, boolean isPlay) {
        this.type = type;
        this.title = title;
        this.image = image;
        this.playProgress = playProgress;
        this.totalTime = totalTime;
        this.isPlay = isPlay;
    }

    /**
     * Delegates to the six-argument constructor, then also records the book name.
     */
    public NotificationEvent(int type, String title, String image, float playProgress, int totalTime, boolean isPlay, String bookName) {
        this(type, title, image, playProgress, totalTime, isPlay);
        this.bookName = bookName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public float getPlayProgress() {
        return playProgress;
    }

    public void setPlayProgress(float playProgress) {
        this.playProgress = playProgress;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
