/*
 * Describes the mobile login request. Its fields are private and can only be set through the
 * chained setters. Each setter stores its argument and returns this same instance, so calls can be
 * strung together before the request is sent.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class CodeLoginApi : IRequestApi {

  override fun getApi(): String {
    return "user/mobileLogin"
  }

  /**
   * mobile, code and invite_code start as null, while the device fields and version start empty;
   * every setter also accepts null.
   */
  private var mobile: String? = null
  private var code: String? = null
  private var device_model: String? = ""
  private var device_name: String? = ""
  private var invite_code: String? = null
  private var version: String? = ""

  fun setPhone(mobile: String?): CodeLoginApi {
    this.mobile = mobile
    return this
  }

  fun setCode(code: String?): CodeLoginApi {
    this.code = code
    return this
  }

  fun setDeviceModel(device_model: String?): CodeLoginApi {
    this.device_model = device_model
    return this
  }

  fun setDeviceName(device_name: String?): CodeLoginApi {
    this.device_name = device_name
    return this
  }

  fun setVersion(version: String?): CodeLoginApi {
    this.version = version
    return this
  }

  fun setInviteCode(inviteCode: String?): CodeLoginApi {
    invite_code = inviteCode
    return this
  }

}
