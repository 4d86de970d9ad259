/*
 * Request for user/getMyAuthorRes; setPhone stores a style string and a page number, and page is 1
 * if it is never called.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class CreateResApi implements IRequestApi {

    private String style;
    private int page=1;
    public CreateResApi setPhone(String style,int page) {
     this.page = page;
     this.style = style;
        return this;
    }

    @Override
    public String getApi() {
        return "user/getMyAuthorRes";
    }
}
