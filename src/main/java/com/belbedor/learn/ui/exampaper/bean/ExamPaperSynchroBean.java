/*
 * Tree node of units: id and name are read-only, children are of the same type, and open is the
 * one settable flag.
 */
package com.belbedor.learn.ui.exampaper.bean;

import java.util.List;

/**
 * A unit of a synchronised textbook with its child units (jc_paper/getVersionPaperList);
 * open is the unfolded state of the list row.
 */
public class ExamPaperSynchroBean {

    private int id;
    private String name;
    /**
     * Same type as the parent, so units nest to any depth.
     */
    private List<ExamPaperSynchroBean> children;
    /**
     * Starts false, so every row begins folded until setOpen changes it.
     */
    private boolean open;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ExamPaperSynchroBean> getChildren() {
        return children;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
