/*
 * Request for the vip/pay path, carrying an order id, pay type and method, with defaults "0", "wx"
 * and "app".
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

/**
 *    desc   :  开通vip
 */
open class VipBuyApi : IRequestApi {

    var order_id : String = "0"
    var pay_type : String = "wx"
    var method = "app"
    override fun getApi(): String {
        return "vip/pay"
    }

}
