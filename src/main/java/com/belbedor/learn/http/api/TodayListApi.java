/*
 * Paged list request; page stays 0 until setData stores it and returns this.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class TodayListApi implements IRequestApi {

    private int page;
    public TodayListApi setData(int page){
        this.page = page;
        return this;
    }
    @Override
    public String getApi() {
        return "daily_reading/getList";
    }

}
