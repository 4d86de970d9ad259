/*
 * Immutable value holder for one practice mode whose four values are fixed in the constructor and
 * exposed only through getters, without validation, so null strings pass through unchanged.
 */
package com.belbedor.learn.ui.listen.bean;

/**
 * A practice mode: id, title, description and tag (an image path; empty for none).
 */
public class ListenTextModeBean {
    private int id;
    private String title;
    private String desc;
    private String tag;

    public ListenTextModeBean(int id, String title, String desc, String tag) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.tag = tag;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getTag() {
        return tag;
    }
}
