/*
 * Request for user/searchKeywords with one keywords string, the same field shape RemoveKeywordsApi
 * uses for its endpoint.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class SearchKeywordsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/searchKeywords";
    }

    private String  keywords;

    public SearchKeywordsApi setData(String  keywords) {
        this.keywords = keywords;
        return this;
    }



}
