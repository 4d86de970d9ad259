/*
 * Names the relative endpoint path for a request that takes no parameters.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class SuggestCateApi implements IRequestApi {
    @Override
    public String getApi() {
        return "cooperate/getIndexCatList";
    }
}
