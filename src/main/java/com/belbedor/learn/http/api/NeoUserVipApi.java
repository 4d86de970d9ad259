/*
 * Describes a request to user/checkVip carrying video_cat_id, set through setData, which returns
 * this for chaining.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class NeoUserVipApi implements IRequestApi {
    private int video_cat_id;
    public NeoUserVipApi setData(int video_cat_id){
        this.video_cat_id = video_cat_id;
        return  this;
    }
    @Override
    public String getApi() {
        return "user/checkVip";
    }
}
