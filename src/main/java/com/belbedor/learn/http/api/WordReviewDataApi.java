/*
 * Request for cat/getReviewWords with three parameters, each set by its own chaining setter; the
 * camel-case arguments go out under the snake-case field names.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * The words studied on a day; study_status 0 all, 1 not mastered, 2 mastered, 3 new words; sort 1 reversed.
 */
public class WordReviewDataApi implements IRequestApi {

    private String day;
    /**
     * Left unset it stays 0 and asks for all words; sort likewise stays 0, the normal order.
     */
    private int study_status;
    private int sort;

    public WordReviewDataApi setDay(String day) {
        this.day = day;
        return this;
    }

    public WordReviewDataApi setStudyStatus(int studyStatus) {
        this.study_status = studyStatus;
        return this;
    }

    public WordReviewDataApi setSort(int sort) {
        this.sort = sort;
        return this;
    }

    @Override
    public String getApi() {
        return "cat/getReviewWords";
    }
}
