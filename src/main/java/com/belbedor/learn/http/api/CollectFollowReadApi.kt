/*
 * Request for the follow_along/collect path; follow_along_id names the item and defaults to 0.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class CollectFollowReadApi : IRequestApi {

    override fun getApi(): String {
        return "follow_along/collect"
    }

    var follow_along_id: Int = 0
}
