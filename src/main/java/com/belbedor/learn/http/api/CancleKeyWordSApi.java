/*
 * Request description for the http library's IRequestApi that carries a keywords_id value and
 * targets the user/addKeywords path.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class CancleKeyWordSApi implements IRequestApi {
    private String keywords_id;

    /**
     * Returns this so callers can chain the setter.
     */
    public CancleKeyWordSApi setKeyWords(String keywords_id){
        this.keywords_id = keywords_id;
        return this;
    }
    @Override
    public String getApi() {
        return "user/addKeywords";
    }

}
