/*
 * Describes the order payment request for one book, chosen by book_id.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

open class BuyBookApi:IRequestApi {
    override fun getApi(): String {
        return "user_book_order/payOrder"
    }
    var book_id:Long=0
}
