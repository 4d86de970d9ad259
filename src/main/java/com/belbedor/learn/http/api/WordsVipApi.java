/*
 * Request for cat/chkWordsVip with no parameters, so one instance can be reused.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * Asks whether the user has the words membership; sends nothing but the path.
 */
public class WordsVipApi implements IRequestApi {

    @Override
    public String getApi() {
        return "cat/chkWordsVip";
    }
}
