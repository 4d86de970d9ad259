/*
 * Builds the user/phone request with chained setters for preCode, phone and code, each returning
 * the same instance; all three start null.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class PhoneApi : IRequestApi {
    override fun getApi(): String {
        return "user/phone"
    }

    /**
     * preCode: 前缀
     * phone: 手机号
     */
    fun setPreCode(preCode: String?): PhoneApi {
        this.preCode = preCode
        return this
    }

    private var preCode: String? = null
    fun setPhone(phone: String?): PhoneApi {
        this.phone = phone
        return this
    }

    /**
     * Stores the value as given, with no check on null or format.
     */
    fun setCode(code: String?): PhoneApi {
        this.code = code
        return this
    }

    private var phone: String? = null
    private var code: String? = null


}
