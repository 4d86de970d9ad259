/*
 * Parameterless request whose only content is its relative endpoint path.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class TodayImageApi implements IRequestApi {
    @Override
    public String getApi() {
        return "daily_reading/getTodayImage";
    }

}
