/*
 * Holds one exam-paper record as a mutable, Serializable value object: numeric ids paired with
 * display names for its subject-semester version, paper version and jc grouping, plus a name,
 * image, count, collect flag and download URL, each exposed through a plain getter and setter that
 * store and return the field unchanged with no validation.
 */
package com.belbedor.learn.ui.exampaper.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be placed whole into an Intent or Bundle extra. Every
 * field has a matching setter and a type Java can serialize by default, except image, whose
 * runtime value must itself be serializable.
 */
public class ExamPaperBean implements Serializable {

    private int id;
    private int paper_subject_semester_version_id;
    private String paper_subject_semester_version_name;
    private String name;
    private int paper_version_id;
    private String paper_version_name;
    private int paper_version_jc_id;
    private String paper_version_jc_name;
    /**
     * Typed as Object, so whatever value is assigned is kept as-is. Readers of getImage must check
     * or cast it themselves, and a non-serializable value here makes the whole bean fail to
     * serialize.
     */
    private Object image;
    /**
     * An int that starts at 0 until set.
     */
    private int count;
    /**
     * Stored as a raw int, not a boolean. getIs_collect returns exactly what was set, so callers
     * decide which values count as collected.
     */
    private int is_collect;
    private String download_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPaper_subject_semester_version_id() {
        return paper_subject_semester_version_id;
    }

    public void setPaper_subject_semester_version_id(int paper_subject_semester_version_id) {
        this.paper_subject_semester_version_id = paper_subject_semester_version_id;
    }

    public String getPaper_subject_semester_version_name() {
        return paper_subject_semester_version_name;
    }

    public void setPaper_subject_semester_version_name(String paper_subject_semester_version_name) {
        this.paper_subject_semester_version_name = paper_subject_semester_version_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPaper_version_id() {
        return paper_version_id;
    }

    public void setPaper_version_id(int paper_version_id) {
        this.paper_version_id = paper_version_id;
    }

    public String getPaper_version_name() {
        return paper_version_name;
    }

    public void setPaper_version_name(String paper_version_name) {
        this.paper_version_name = paper_version_name;
    }

    public int getPaper_version_jc_id() {
        return paper_version_jc_id;
    }

    public void setPaper_version_jc_id(int paper_version_jc_id) {
        this.paper_version_jc_id = paper_version_jc_id;
    }

    public String getPaper_version_jc_name() {
        return paper_version_jc_name;
    }

    public void setPaper_version_jc_name(String paper_version_jc_name) {
        this.paper_version_jc_name = paper_version_jc_name;
    }

    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
