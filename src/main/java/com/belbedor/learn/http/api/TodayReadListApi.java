/*
 * Request taking a reading id and page number, both set together by setData, which returns this;
 * both default to 0.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class TodayReadListApi implements IRequestApi {

    private int daily_reading_id,page;
    public TodayReadListApi setData(int daily_reading_id,int page){
        this.daily_reading_id = daily_reading_id;
        this.page = page;
        return this;
    }

    @Override
    public String getApi() {
        return "daily_reading/getReadList";
    }

}
