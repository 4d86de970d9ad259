/*
 * Parameterless request that only names the user/getSuggestStyle endpoint.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class FeedBackStyleApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/getSuggestStyle";
    }





}
