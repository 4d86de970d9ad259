/*
 * Sends a registration request filled in by chaining the three setters. No response fields are
 * declared, since Bean is empty.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

/**
 * description ：注册
 */
class RegisterApi: IRequestApi {
    override fun getApi(): String {
        return "user/register"
    }

    //手机号

    private var phone: String? = null
    /**
     * Each setter stores one value and returns this same object, so calls chain as
     * setPhone(p).setCode(c).setPassword(w).
     */
    fun setPhone(phone: String?): RegisterApi {
        this.phone = phone
        return this
    }

    //验证码

    private var code: String? = null
    fun setCode(code: String?): RegisterApi {
        this.code = code
        return this
    }

    //密码

    private var password: String? = null
    fun setPassword(password: String?): RegisterApi {
        this.password = password
        return this
    }

    class Bean
}
