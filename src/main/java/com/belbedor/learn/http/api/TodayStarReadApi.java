/*
 * Request carrying one id, stored by setData, which returns this so the call can be chained.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class TodayStarReadApi implements IRequestApi {

    private int daily_reading_users_id;
    public TodayStarReadApi setData(int daily_reading_users_id){
        this.daily_reading_users_id = daily_reading_users_id;
        return this;
    }

    @Override
    public String getApi() {
        return "daily_reading/starRead";
    }

}
