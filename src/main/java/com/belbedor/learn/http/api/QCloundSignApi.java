/*
 * Parameterless request that only names the daily_reading/getQCloundSign endpoint.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class QCloundSignApi implements IRequestApi {

    @Override
    public String getApi() {
        return "daily_reading/getQCloundSign";
    }



}
