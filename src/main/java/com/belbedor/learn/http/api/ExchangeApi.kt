/*
 * Sends code to code/exchange, so assign code before the request goes out.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class ExchangeApi : IRequestApi {
    override fun getApi(): String = "code/exchange"

    var code = ""
}
