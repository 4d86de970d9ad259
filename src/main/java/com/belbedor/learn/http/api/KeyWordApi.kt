/*
 * Request object for user/getKeyWords with one mutable keywords field.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class KeyWordApi : IRequestApi {
    override fun getApi(): String {
        return "user/getKeyWords"
    }

    var keywords: String = ""
}
