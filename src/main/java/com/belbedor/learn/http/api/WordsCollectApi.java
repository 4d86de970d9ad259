/*
 * Request for cat/getWordsCollectList with a page number and a sort mode.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * One page of the collected words; sort 1 orders them alphabetically, 0 by collect time.
 */
public class WordsCollectApi implements IRequestApi {

    private int page;
    private int sort;

    /**
     * The one-argument form leaves sort untouched, so a fresh request stays at 0, collect-time
     * order.
     */
    public WordsCollectApi setData(int page) {
        this.page = page;
        return this;
    }

    public WordsCollectApi setData(int page, int sort) {
        this.page = page;
        this.sort = sort;
        return this;
    }

    @Override
    public String getApi() {
        return "cat/getWordsCollectList";
    }
}
