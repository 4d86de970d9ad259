/*
 * Requests the token endpoint; the response Entity wraps a Token with its Id and ExpireTime.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class AliTTsTokenApi : IRequestApi {
    override fun getApi(): String {
        return "mp3/getToken"
    }

    data class Entity(
        val token: Token
    )

    data class Token(
        val Id: String,
        val ExpireTime: Long,
    )

}
