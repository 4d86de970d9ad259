/*
 * Request for user_book_order/notifyx carrying out_data_no, which the caller sets.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class PayApi : IRequestApi {
    override fun getApi(): String {
        return "user_book_order/notifyx"
    }

    var out_data_no = ""
}
