/*
 * Request for user/suggest with two ways to fill it: setParams sets only the content text, while
 * setData sets all five string fields.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class FeedbackApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/suggest";
    }

    private String suggest_style;
    private String content;
    private String images;
    private String wechat;
    private String tv_casting_log;

    /**
     * Leaves the other four fields untouched, so they stay null unless setData ran earlier on the
     * same object.
     */
    public FeedbackApi setParams(String content) {
        this.content = content;
        return this;

    }

    public FeedbackApi setData(String suggest_style, String content,String images,String wechat,String tv_casting_log) {
        this.suggest_style = suggest_style;
        this.content = content;
        this.images = images;
        this.wechat = wechat;
        this.tv_casting_log = tv_casting_log;
        return this;
    }


}
