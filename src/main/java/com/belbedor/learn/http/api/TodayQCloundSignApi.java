/*
 * Parameterless request; only the relative endpoint path is defined here.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class TodayQCloundSignApi implements IRequestApi {
    @Override
    public String getApi() {
        return "daily_reading/getQCloundSign";
    }

}
