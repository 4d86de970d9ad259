/*
 * Describes the getBuyTwoCatList request, filtered by video_cat_id and tag_id, which are both null
 * by default.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class BuyTwoCatListApi:IRequestApi {
    override fun getApi(): String {
        return "user_book/getBuyTwoCatList"
    }
    var video_cat_id:Int?=null
    var tag_id:Int?=null
}
