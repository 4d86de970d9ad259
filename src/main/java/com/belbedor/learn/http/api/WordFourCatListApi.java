/*
 * Request for cat/getFourCatList; the parent book's id travels as three_cat_id, set through
 * setThreeCatId, which returns this for chaining.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * The categories one level below the given word book (level three): its units.
 */
public class WordFourCatListApi implements IRequestApi {

    private int three_cat_id;

    public WordFourCatListApi setThreeCatId(int id) {
        this.three_cat_id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "cat/getFourCatList";
    }
}
