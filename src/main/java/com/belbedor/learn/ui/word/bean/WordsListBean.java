/*
 * Wraps a list of WordsBean entries together with four int counters that travel alongside it. The
 * counters are stored as given and never computed from the list, so they need not match its size.
 */
package com.belbedor.learn.ui.word.bean;

import java.io.Serializable;
import java.util.List;

public class WordsListBean implements Serializable {

    private int all_num;
    private int not_study_num;
    private int study_num;
    private int sheng_ci_num;
    /**
     * Null until set, so a missing list and an empty one are different states to callers.
     */
    private List<WordsBean> list;

    public int getAll_num() {
        return all_num;
    }

    public void setAll_num(int all_num) {
        this.all_num = all_num;
    }

    public int getNot_study_num() {
        return not_study_num;
    }

    public void setNot_study_num(int not_study_num) {
        this.not_study_num = not_study_num;
    }

    public int getStudy_num() {
        return study_num;
    }

    public void setStudy_num(int study_num) {
        this.study_num = study_num;
    }

    public int getSheng_ci_num() {
        return sheng_ci_num;
    }

    public void setSheng_ci_num(int sheng_ci_num) {
        this.sheng_ci_num = sheng_ci_num;
    }

    public List<WordsBean> getList() {
        return list;
    }

    public void setList(List<WordsBean> list) {
        this.list = list;
    }
}
