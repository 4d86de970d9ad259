/*
 * Describes a request to cat/getCatWords with four_cat_id, study_log_status and sort. These are
 * set all at once by setData or one at a time by setters that return this.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class WordListDataApi  implements IRequestApi {
    private int four_cat_id ;
    private int study_log_status ;
    private int sort;

    public WordListDataApi setData(int four_cat_id ,int study_log_status ,int sort){
        this.four_cat_id = four_cat_id;
        this.study_log_status = study_log_status;
        this.sort = sort;
        return  this;
    }
    /**
     * Each single setter changes one field and keeps the others, so setData(3, 1, 0) followed by
     * setSort(2) leaves the values 3, 1 and 2.
     */
    public WordListDataApi setFourCatId(int four_cat_id) {
        this.four_cat_id = four_cat_id;
        return this;
    }

    public WordListDataApi setStudyStatus(int study_log_status) {
        this.study_log_status = study_log_status;
        return this;
    }

    public WordListDataApi setSort(int sort) {
        this.sort = sort;
        return this;
    }

    @Override
    public String getApi() {
        return "cat/getCatWords";
    }
}
