/*
 * Plain holder with no logic: values go in through setters and come out through getters.
 */
package com.belbedor.learn.ui.essay.adapter;

import java.util.List;

/**
 * 一个段落：首尾字幕的 id 与时间（字幕原样的时间字符串）、合并后的文本和其中的句子。
 */
public class EssaySubtitlesBean {

    /**
     * startId and endId have setters but no getters in this class, so they are only ever written
     * here.
     */
    private int startId;
    private int endId;
    /**
     * Times stay as the subtitle's own strings, unlike the millisecond ints of each sentence.
     */
    private String startTime;
    private String endTime;
    private String text;
    /**
     * Sentences of the paragraph; each one's start and end index point into text.
     */
    private List<EssaySubtitlesTimeBean> textBean;

    public void setStartId(int startId) {
        this.startId = startId;
    }

    public void setEndId(int endId) {
        this.endId = endId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<EssaySubtitlesTimeBean> getTextBean() {
        return textBean;
    }

    public void setTextBean(List<EssaySubtitlesTimeBean> textBean) {
        this.textBean = textBean;
    }
}
