/*
 * Request for cat/getTextbookReadWords carrying one en_words string, the same field name
 * QueryEnWordsApi uses for a different endpoint.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 朗读词汇查询
 */
public class ReadWordsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "cat/getTextbookReadWords";
    }

    private String  en_words;

    public ReadWordsApi setData(String  en_words) {
        this.en_words = en_words;
        return this;
    }



}
