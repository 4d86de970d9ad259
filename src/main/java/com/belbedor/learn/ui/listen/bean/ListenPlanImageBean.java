/*
 * Holds one image string with no constructor argument or setter, so only reflection-based filling
 * such as JSON parsing can set it.
 */
package com.belbedor.learn.ui.listen.bean;

/**
 * A practice mode picture (study_plan/getPlanImageList).
 */
public class ListenPlanImageBean {
    private String image;

    public String getImage() {
        return image;
    }
}
