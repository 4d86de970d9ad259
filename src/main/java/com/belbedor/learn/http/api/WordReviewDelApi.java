/*
 * Request for cat/delReviewWords; setId takes the whole list as one string, e.g. "3,7,12" for
 * three words, and chains.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * Takes words out of the review list; ids is a comma-separated list of word ids.
 */
public class WordReviewDelApi implements IRequestApi {

    private String ids;

    public WordReviewDelApi setId(String ids) {
        this.ids = ids;
        return this;
    }

    @Override
    public String getApi() {
        return "cat/delReviewWords";
    }
}
