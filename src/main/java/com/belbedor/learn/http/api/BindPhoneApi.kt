/*
 * Request for the mobile change endpoint, sending the new number and code.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class BindPhoneApi : IRequestApi {
    override fun getApi(): String {
        return "user/changeMobile"
    }

    var mobile = ""//手机号
    var code = ""//验证码

}
