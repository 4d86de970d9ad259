/*
 * Request for the address creation endpoint; getApi gives the path, and the public fields carry
 * the new address values, with is_default starting at 1.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class AddAddressApi : IRequestApi {
    override fun getApi(): String {
        return "address/createAddress"
    }

    var username = ""
    var mobile = ""
    var province = ""
    var city = ""
    var district = ""
    var info = ""
    var gender = 0
    var is_default=1
}
