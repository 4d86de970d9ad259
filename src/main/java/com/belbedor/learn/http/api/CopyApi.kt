/*
 * A request type whose getApi returns an empty path and whose nested Bean has no members.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class CopyApi : IRequestApi {

    override fun getApi(): String {
        return ""
    }

    class Bean

}
