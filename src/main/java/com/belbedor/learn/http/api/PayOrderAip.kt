/*
 * Open request class for user_book_order/pay; order_id defaults to "0" and pay_type to "wx".
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

/**
order_id//订单ID,
pay_type//支付方式 wx zfb
 **/
open class PayOrderAip : IRequestApi {
    override fun getApi(): String {
        return "user_book_order/pay"
    }

    var order_id: String = "0"
    var pay_type = "wx"
}
