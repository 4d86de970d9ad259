/*
 * Declares the request path plus private phone and code fields. Each setter stores its argument,
 * null included, and returns the instance for chaining.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

/**
 *    desc   : 验证码校验
 */
class VerifyCodeApi : IRequestApi {
    override fun getApi() = "code/checkout"

    private var phone: String? = null
    private var code: String? = null

    fun setPhone(phone: String?): VerifyCodeApi {
        this.phone = phone
        return this
    }

    fun setCode(code: String?): VerifyCodeApi {
        this.code = code
        return this
    }
}
