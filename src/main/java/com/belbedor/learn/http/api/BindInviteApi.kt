/*
 * Request for the invite binding endpoint, sending one invite code.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class BindInviteApi : IRequestApi {
    override fun getApi(): String {
        return "user/bindInviteLog"
    }

    var invite_code=""
}
