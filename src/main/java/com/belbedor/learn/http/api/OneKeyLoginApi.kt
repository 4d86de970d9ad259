/*
 * Builds the user/oneTouchLogin request. Each setter stores one value and returns the same
 * instance, so calls chain in any order. device_model, device_name and version start as empty
 * strings, while mobile_token and invite_code stay null unless set.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi
import com.belbedor.learn.other.AppConfig

class OneKeyLoginApi : IRequestApi {

    override fun getApi(): String {
        return "user/oneTouchLogin"
    }
    /**
     * Read from AppConfig once, when the object is built; no setter changes it.
     */
    private var um_appkey = AppConfig.getUmengKey()
    fun setToken(mobile_token: String?): OneKeyLoginApi {
        this.mobile_token = mobile_token
        return this
    }
    fun setInviteCode(inviteCode: String?): OneKeyLoginApi {
        this.invite_code = inviteCode
        return this
    }
    fun setDeviceModel(device_model: String?): OneKeyLoginApi {
        this.device_model = device_model
        return this
    }
    fun setDeviceName(device_name: String?): OneKeyLoginApi {
        this.device_name = device_name
        return this
    }
    fun setVersion(version: String?): OneKeyLoginApi {
        this.version = version
        return this
    }
    private var device_model: String? = ""
    private var device_name: String? = ""
    private var version: String? = ""
    private var mobile_token: String? = null
    private var invite_code: String? = null


}
