/*
 * Request for index/getTwoCatList; EasyHttp sends both fields as parameters under their own names.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

/**
 * The sub-categories of a home category, narrowed to one tag when tag_id is above 0.
 */
class TwoCateApi : IRequestApi {
    override fun getApi(): String {
        return "index/getTwoCatList"
    }

    var video_cat_id: Int = 0

    var tag_id: Int = 0
}
