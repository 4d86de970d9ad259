/*
 * Request for user/getMyAuthorRes with an Int style defaulting to 0; Entity holds order count,
 * Float order money and book count.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class MyAuthorInfoApi : IRequestApi {
    override fun getApi(): String {
        return "user/getMyAuthorRes"
    }

    var style = 0

    data class Entity(
        val order_num: Int,
        val order_money: Float,
        val my_book_num: Int
    )
}
