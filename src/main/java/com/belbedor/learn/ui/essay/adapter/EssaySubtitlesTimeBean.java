/*
 * Plain holder for one sentence, with only getters and setters.
 */
package com.belbedor.learn.ui.essay.adapter;

/**
 * 段落中的一句：句子文本、在段落文本中的起止位置、起止时间（毫秒）。
 */
public class EssaySubtitlesTimeBean {

    private String content;
    /**
     * Positions in the paragraph's text, not in content.
     */
    private int startIndex;
    private int endIndex;
    /**
     * Milliseconds as ints, so they compare with no parsing, unlike the paragraph's string times.
     */
    private int startTime;
    private int endTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
