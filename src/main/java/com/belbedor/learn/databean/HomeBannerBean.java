/*
 * Holds two strings only: the picture to show and the address a tap opens, each null if missing.
 */
package com.belbedor.learn.databean;

/**
 * The promotional pop-up banner: its image and the address it opens.
 */
public class HomeBannerBean {
    private String banner_image;
    private String banner_image_url;

    public String getBanner_image() {
        return banner_image;
    }

    public String getBanner_image_url() {
        return banner_image_url;
    }
}
