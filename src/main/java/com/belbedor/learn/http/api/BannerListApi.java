/*
 * Request with no parameters that targets cooperate/getBannerList.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class BannerListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "cooperate/getBannerList";
    }
}
