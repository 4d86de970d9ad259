/*
 * study_progress is the only field with a setter, so it is the one value the client rewrites after
 * parsing, for example from an IndepthProgressEvent. Every other field stays as it was parsed.
 */
package com.belbedor.learn.databean;

/**
 * One chapter of an in-depth course book: its video, length and the user's study progress in percent.
 */
public class IndepthBookChildBean {
    private int id;
    private String chapter_name;
    private String duration;
    private String m3u8_url;
    private int yun_style;
    private int study_progress;

    public int getId() {
        return id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getDuration() {
        return duration;
    }

    public String getM3u8_url() {
        return m3u8_url;
    }

    public int getYun_style() {
        return yun_style;
    }

    public int getStudy_progress() {
        return study_progress;
    }

    public void setStudy_progress(int study_progress) {
        this.study_progress = study_progress;
    }
}
