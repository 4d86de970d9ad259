/*
 * Holds the values sent to address/updateAddress, which callers assign through the public
 * properties before sending. A request that never sets is_default still sends 1, marking the
 * address as default.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class EditAddressApi : IRequestApi {

    override fun getApi(): String = "address/updateAddress"

    /** 收货人姓名 */
    var username: String = ""

    /** 收货人手机号 */
    var mobile: String = ""

    /** 省 */
    var province: String = ""

    /** 市 */
    var city: String = ""

    /** 县/区 */
    var district: String = ""

    /** 详细地址 */
    var info: String = ""

    /** 性别 */
    var gender: Int = 0

    /** 地址 ID */
    var address_id: Int = 0

    /** 是否默认地址 */
    var is_default: Int = 1
}
