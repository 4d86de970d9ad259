/*
 * Immutable pair of a title and an image, both set once in the constructor.
 */
package com.belbedor.learn.ui.exampaper.bean;

/**
 * A shortcut of the exam paper home: its title and a drawable resource id.
 */
public class ExamPaperFunctionBean {

    private String title;
    /**
     * A drawable resource id, not an image url.
     */
    private int image;

    public ExamPaperFunctionBean(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
