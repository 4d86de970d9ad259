/*
 * Request for a daily-reading detail, filled through one of two setData overloads that both return
 * this.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class TodayDailyReadingDetailApi implements IRequestApi {
    private int daily_reading_id;
    private long user_id;
    public TodayDailyReadingDetailApi setData(int daily_reading_id){
        this.daily_reading_id = daily_reading_id;
        return this;
    }

    /**
     * The one-argument overload leaves user_id untouched, so on a reused object it keeps whatever
     * this overload last stored, or 0.
     */
    public TodayDailyReadingDetailApi setData(int daily_reading_id,long user_id){
        this.daily_reading_id = daily_reading_id;
        this.user_id = user_id;
        return this;
    }

    @Override
    public String getApi() {
        return "daily_reading/getDailyReadingDetail";
    }

}
