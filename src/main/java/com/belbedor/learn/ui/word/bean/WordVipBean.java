/*
 * Serializable membership data: a words switch and a vip flag stored as ints, an expiry time and
 * banner images stored as strings. The expiry string is never parsed here, so any format or null
 * is kept as given.
 */
package com.belbedor.learn.ui.word.bean;

import java.io.Serializable;

public class WordVipBean implements Serializable {

    private int words_switch;
    /**
     * An int rather than a boolean, so callers must compare its value themselves.
     */
    private int is_vip;
    private String expires_time;
    private String banner_images;

    public int getWords_switch() {
        return words_switch;
    }

    public void setWords_switch(int words_switch) {
        this.words_switch = words_switch;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getExpires_time() {
        return expires_time;
    }

    public void setExpires_time(String expires_time) {
        this.expires_time = expires_time;
    }

    public String getBanner_images() {
        return banner_images;
    }

    public void setBanner_images(String banner_images) {
        this.banner_images = banner_images;
    }
}
