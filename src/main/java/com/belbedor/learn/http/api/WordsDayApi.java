/*
 * Parameterless request for cat/getStudyDays; nothing but the path is sent.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * The days the user studied words on, newest first.
 */
public class WordsDayApi implements IRequestApi {

    @Override
    public String getApi() {
        return "cat/getStudyDays";
    }
}
