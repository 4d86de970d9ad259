/*
 * Request for cat/getThreeCatList; the parent's id travels as two_cat_id, set by setTwoCatId,
 * which returns this for chaining.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * The categories one level below the given level-two category.
 */
public class WordThreeCatListApi implements IRequestApi {

    private int two_cat_id;

    public WordThreeCatListApi setTwoCatId(int id) {
        this.two_cat_id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "cat/getThreeCatList";
    }
}
