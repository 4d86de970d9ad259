/*
 * Request for the sms/check path; mobile, event and captcha all default to empty strings.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class CheckPhoneApi : IRequestApi {

    override fun getApi(): String {
        return "sms/check"
    }

    var mobile: String = ""

    var event: String = ""

    var captcha: String = ""

}
