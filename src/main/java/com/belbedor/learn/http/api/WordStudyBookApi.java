/*
 * Parameterless request for cat/getStudyBook; nothing but the path is sent, so one instance can be
 * reused.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * Asks for the id of the word book the user studied last; the answer is the id as a string, or null.
 */
public class WordStudyBookApi implements IRequestApi {

    @Override
    public String getApi() {
        return "cat/getStudyBook";
    }
}
