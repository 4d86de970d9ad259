/*
 * Open request for the pay endpoint, defaulting to order "0", type wx and method app.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

open class AuthorPayApi : IRequestApi {
    override fun getApi(): String {
        return "author/pay"
    }



    var order_id = "0"
    var pay_type = "wx"
    var method:String="app"//支付类型
}
