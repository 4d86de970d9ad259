/*
 * Read-only id and name pair with no setters and only the default constructor.
 */
package com.belbedor.learn.ui.exampaper.bean;

/**
 * A subject of the chosen semester (paper/getSubjectList).
 */
public class ExamPaperSubjectBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
