/*
 * Request for user/removeKeywords with one keywords string; setData stores it as given, with no
 * trimming or splitting.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class RemoveKeywordsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/removeKeywords";
    }
    private String  keywords;

    public RemoveKeywordsApi setData(String  keywords) {
        this.keywords = keywords;
        return this;
    }



}
