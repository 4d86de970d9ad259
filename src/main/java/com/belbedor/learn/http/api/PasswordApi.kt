/*
 * Builds the user/resetPwd request through chained setters that each store a value and return the
 * same instance; all four fields start null.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class PasswordApi : IRequestApi {
    override fun getApi(): String {
        return "user/resetPwd"
    }

    /**
     * mobile: 手机号
     * code: 验证码
     */
    fun setPhone(phone: String?): PasswordApi {
        this.mobile = phone
        return this
    }

    fun setCode(code: String?): PasswordApi {
        this.code = code
        return this
    }

    /**
     * One call fills both new_password and re_new_password with the same value, so in this class
     * the two always match.
     */
    fun setPassword(password: String?): PasswordApi {
        new_password = password
        re_new_password = password
        return this
    }

    private var new_password: String? = null
    private var re_new_password: String? = null
    private var mobile: String? = null
    private var code: String? = null


}
