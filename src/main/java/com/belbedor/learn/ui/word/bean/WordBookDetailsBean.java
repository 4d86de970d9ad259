/*
 * Holds a word book's counts (total, not studied, studied) together with its WordClassifyBean
 * record. Nothing here links the three counts, so a studied plus not-studied total that differs
 * from all_num is stored as given.
 */
package com.belbedor.learn.ui.word.bean;

import java.io.Serializable;

public class WordBookDetailsBean implements Serializable {

    private int all_num;
    private int not_study_num;
    private int study_num;
    /**
     * Nested book record, returned as the same reference that was set.
     */
    private WordClassifyBean book_res;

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

    public WordClassifyBean getBook_res() {
        return book_res;
    }

    public void setBook_res(WordClassifyBean book_res) {
        this.book_res = book_res;
    }
}
