/*
 * Request for mp3/getWordsRes carrying one en_words string; setParams stores it unchanged and
 * returns this for chaining.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 单词查询
 */
public class QueryEnWordsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mp3/getWordsRes";
    }

    private String   en_words;

    public QueryEnWordsApi setParams(String   en_words) {
        this.en_words = en_words;
        return this;

    }


}
