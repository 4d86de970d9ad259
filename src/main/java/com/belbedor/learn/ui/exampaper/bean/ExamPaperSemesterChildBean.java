/*
 * Mutable id and name pair for one picker choice.
 */
package com.belbedor.learn.ui.exampaper.bean;

/**
 * One choice in a picker list (semester, subject, version); getId() -1 marks the "all" entry.
 */
public class ExamPaperSemesterChildBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
