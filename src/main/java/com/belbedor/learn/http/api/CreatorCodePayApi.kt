/*
 * Request object for the author/rechargePay endpoint, with order_id, pay_type and method as
 * mutable fields.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

open class CreatorCodePayApi :IRequestApi {
    var order_id="0"
    var pay_type="wx "

    /**
     * 支付终端
     */
    var method="app"
    override fun getApi(): String {
        return "author/rechargePay"
    }
}
