/*
 * Request for index/getTwoCatList carrying one category id; setId stores it and returns this for
 * chaining into the request call.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class MenuItemTwoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "index/getTwoCatList";
    }

    private int video_cat_id;

    public MenuItemTwoApi setId(int video_cat_id) {
        this.video_cat_id = video_cat_id;
        return this;
    }
}
