/*
 * Holder of id, name and child semesters, with getters only.
 */
package com.belbedor.learn.ui.exampaper.bean;

import java.util.List;

/**
 * A grade with its semesters (paper/getAllSemesterList), or one chosen step of a picker.
 */
public class ExamPaperSemesterBean {

    private int id;
    private String name;
    /**
     * The constructor sets only id and name and there is no setter, so children is null for beans
     * made with that constructor.
     */
    private List<ExamPaperSemesterChildBean> children;

    public ExamPaperSemesterBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ExamPaperSemesterChildBean> getChildren() {
        return children;
    }
}
