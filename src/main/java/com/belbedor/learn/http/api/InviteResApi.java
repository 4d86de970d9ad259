/*
 * Paged request for user/getInviteRes with a string style; page defaults to 1.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class InviteResApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/getInviteRes";
    }

    private int page = 1;
    private String style;

    /**
     * Takes no phone value despite its name: it sets style first, then page, and returns this.
     */
    public InviteResApi setPhone(String style,int page) {
        this.style = style;
        this.page = page;
        return this;
    }
}
