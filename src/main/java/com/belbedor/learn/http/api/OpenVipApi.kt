package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

/**
 *    desc   :  开通vip 下单: id = the plan of vip/getVipList, type = 1 category plan, 2 site-wide VIP
 */
class OpenVipApi : IRequestApi {
    override fun getApi(): String {
        return "vip/addOrder"
    }

    var id: Int = 0
    var type: Int = 2
}
