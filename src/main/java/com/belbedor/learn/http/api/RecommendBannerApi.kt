/*
 * Request for index/getBannerList; it has no fields, only the path.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class RecommendBannerApi : IRequestApi {

    override fun getApi(): String {
        return "index/getBannerList"
    }
}
