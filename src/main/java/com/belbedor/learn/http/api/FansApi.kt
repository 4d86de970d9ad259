package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

/**
 * 粉丝列表: the users who follow user id.
 */
class FansApi : IRequestApi {
    override fun getApi() = "user/getFansList"

    var page: Int = 1
    var id: Long = 0
}
