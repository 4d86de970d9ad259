/*
 * Request for cat/getWordsDetail with one parameter, id, set through the chaining setId.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * One word with the user's study status, collect flag and choice options.
 */
public class WordDetailsApi implements IRequestApi {

    private int id;

    public WordDetailsApi setId(int id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "cat/getWordsDetail";
    }
}
