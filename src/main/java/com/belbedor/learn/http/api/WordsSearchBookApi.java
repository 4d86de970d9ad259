/*
 * Request for cat/searchBook with a search word, a page and a top category.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * One page of the word books whose name holds the search word; cat_id 0 searches every top category.
 */
public class WordsSearchBookApi implements IRequestApi {

    private String word;
    private int page;
    private int cat_id;

    /**
     * Fills all three parameters at once and returns this; catId goes out as cat_id, and 0 widens
     * the search to every top category.
     */
    public WordsSearchBookApi setData(String word, int page, int catId) {
        this.word = word;
        this.page = page;
        this.cat_id = catId;
        return this;
    }

    @Override
    public String getApi() {
        return "cat/searchBook";
    }
}
