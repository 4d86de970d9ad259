package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

/**
 * 关注列表: the users that user id follows.
 */
class FollowApi : IRequestApi {
    override fun getApi() = "user/getFollowList"

    var page: Int = 1
    var id: Long = 0
}
