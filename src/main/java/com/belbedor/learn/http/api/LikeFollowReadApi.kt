/*
 * Request object for follow_along/star; follow_along_id stays 0 until set.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class LikeFollowReadApi : IRequestApi {
    override fun getApi(): String = "follow_along/star"
    var follow_along_id: Int = 0
}
