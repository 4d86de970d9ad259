/*
 * Request for cat/getTwoCatList; the library's id travels as one_cat_id, set by setOneCatId, which
 * returns this for chaining.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * The categories one level below the given level-one category (a word library).
 */
public class WordTwoCatListApi implements IRequestApi {

    private int one_cat_id;

    public WordTwoCatListApi setOneCatId(int id) {
        this.one_cat_id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "cat/getTwoCatList";
    }
}
