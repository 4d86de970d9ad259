/*
 * Request for the user/getInviteRes path; style is a string, "0" by default.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

/**
style（string）： 0,1
 **/
class InviteResDetailApi : IRequestApi {
    override fun getApi(): String {
        return "user/getInviteRes"
    }

    var style: String = "0"
}
