/*
 * Request for the code/get endpoint, where setPhone stores the phone number and returns this for
 * chaining.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class GetCodeApi:IRequestApi {
    private var phone: String?=null
    fun setPhone(phone:String?):GetCodeApi{
        this.phone=phone
        return this
    }
    override fun getApi() = "code/get"
}
