/*
 * Request description for the user/addKeywords path; setData fills keywords, zh_keywords, en_biao
 * and usa_biao in that order and returns this, so it chains into the request call.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class AddKeywordsApi implements IRequestApi {

    private String keywords;
    private String zh_keywords;
    private String en_biao;
    private String usa_biao;

    public AddKeywordsApi setData( String keywords,String zh_keywords,String en_biao,String usa_biao) {

        this.keywords = keywords;
        this.zh_keywords = zh_keywords;
        this.en_biao = en_biao;
        this.usa_biao = usa_biao;
        return this;
    }

    @Override
    public String getApi() {
        return "user/addKeywords";
    }
}
