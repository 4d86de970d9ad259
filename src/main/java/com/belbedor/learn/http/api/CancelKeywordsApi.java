/*
 * Request for user/delKeywords whose only parameter is the keywords_id given to setData, which
 * returns this for chaining.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class CancelKeywordsApi implements IRequestApi {

    private int keywords_id;

    public CancelKeywordsApi setData(int keywords_id) {

        this.keywords_id = keywords_id;
        return this;
    }

    @Override
    public String getApi() {
        return "user/delKeywords";
    }
}
