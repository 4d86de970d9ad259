/*
 * Paged request for follow_along/getList, filtered by an int status.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

//视频跟读详情分页列表
public class GetVideoFollowLogApi implements IRequestApi {

    @Override
    public String getApi() {
        return "follow_along/getList";
    }

    private int status;
    private int page;
    /**
     * Sets both fields, page first and status second; neither has a default, so both stay 0 until
     * this is called.
     */
    public GetVideoFollowLogApi setStatus(int page,int status) {
        this.page = page;
        this.status = status;
        return this;
    }

}
