/*
 * Request for banner/getActiveBanner with one int style; unlike its sibling requests, the returned
 * path begins with a slash.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class HomeBannerApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/banner/getActiveBanner";
    }

    private int style;

    public HomeBannerApi setData(int style) {
        this.style = style;
        return this;

    }


}
