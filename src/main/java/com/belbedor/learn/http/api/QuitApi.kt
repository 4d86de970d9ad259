/*
 * Request for user/logout; its only field is device_model, an empty string at first.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class QuitApi : IRequestApi {
    override fun getApi(): String {
        return "user/logout"
    }

    /**
     * Returns the same instance so the setter can be chained.
     */
    fun setDeviceModel(device_model: String?): QuitApi {
        this.device_model = device_model
        return this
    }

    private var device_model: String? = ""




}
