/*
 * Request for cat/searchWords; the search text and page number are set by separate chaining
 * setters and sent as words and page.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * One page of the words that start with the search text or whose meaning holds it.
 */
public class WordsSearchApi implements IRequestApi {

    private String words;
    private int page;

    public WordsSearchApi setWords(String words) {
        this.words = words;
        return this;
    }

    public WordsSearchApi setPage(int page) {
        this.page = page;
        return this;
    }

    @Override
    public String getApi() {
        return "cat/searchWords";
    }
}
