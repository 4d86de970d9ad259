/*
 * Requests one page of the recommend list, starting from page 1.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class RecommendListApi: IRequestApi {
    override fun getApi(): String {
        return "index/getRecommendList"
    }
    var page: Int = 1
}
