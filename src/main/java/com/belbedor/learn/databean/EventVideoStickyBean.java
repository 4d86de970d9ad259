/*
 * Plain holder carrying what the player screen needs to resume: list index, book and chapter ids,
 * playback progress and speed, and a catalog style string. The constructor sets all six fields,
 * and each has a setter, so a receiver can change values in place.
 */
package com.belbedor.learn.databean;

/**
 * 传递带视频数据用于跳转视频播放界面（有视频播放列表）
 */
public class EventVideoStickyBean {

    private int position;
    private int bookId;
    private int bookChapterId;
    /**
     * The two floats are stored exactly as given, with no range or unit check, so sender and
     * receiver must agree on what progress and rate values mean.
     */
    private float playProgress;
    private float videoRate;
    private String mCatalogs;

    /**
     * 构造函数
     *
     * @param position        点击item索引位置
     * @param bookId          书籍Id
     * @param bookChapterId   视频的电子书章节Id
     * @param playProgress    视频播放进度
     * @param videoRate       视频播放倍速
     * @param mCatalogs       目录展示样式（用于是从那个界面进入视频播放界面的）
     */
    public EventVideoStickyBean(int position, int bookId, int bookChapterId, float playProgress,
                                float videoRate, String mCatalogs) {
        this.position = position;
        this.bookId = bookId;
        this.bookChapterId = bookChapterId;
        this.playProgress = playProgress;
        this.videoRate = videoRate;
        this.mCatalogs = mCatalogs;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getBookChapterId() {
        return bookChapterId;
    }

    public void setBookChapterId(int bookChapterId) {
        this.bookChapterId = bookChapterId;
    }

    public float getPlayProgress() {
        return playProgress;
    }

    public void setPlayProgress(float playProgress) {
        this.playProgress = playProgress;
    }

    public float getVideoRate() {
        return videoRate;
    }

    public void setVideoRate(float videoRate) {
        this.videoRate = videoRate;
    }

    /**
     * The accessors keep the field's m prefix, so their names are getmCatalogs and setmCatalogs.
     */
    public String getmCatalogs() {
        return mCatalogs;
    }

    public void setmCatalogs(String mCatalogs) {
        this.mCatalogs = mCatalogs;
    }
}
