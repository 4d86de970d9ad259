/*
 * Request object for user/CancelYourAccount; it has no fields, only the path.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class LogoutApi : IRequestApi{
    override fun getApi(): String {
       return  "user/CancelYourAccount"
    }
}
