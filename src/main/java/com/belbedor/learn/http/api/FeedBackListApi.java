/*
 * Paged request for user/getSuggestList; page has no default, so it stays 0 until setData sets it.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class FeedBackListApi implements IRequestApi {

    private int page;

    @Override
    public String getApi() {
        return "user/getSuggestList";
    }


    public FeedBackListApi setData(int page) {
        this.page = page;
        return this;
    }


}
