/*
 * Requests the VIP package list for a type and category, and models the reply as the account's VIP
 * status and expiry plus a list of selectable packages.
 */
package com.belbedor.learn.http.api

import androidx.databinding.BaseObservable
import com.hjq.http.config.IRequestApi

/**
 *    desc   :  Vip set meal data
 */
class VipDataApi(): IRequestApi {
    var type : Int = 2
    var cate_id = 0
    /**
     * Sets both filters in one call and returns this for chaining; without it, type stays 2 and
     * cate_id stays 0.
     */
    fun setData(type:Int,id: Int) : VipDataApi{
        this.type = type
        this.cate_id = id
        return this
    }

    override fun getApi(): String {
        return "vip/getVipList"
    }

    data class Entity(val data_info: List<DataInfo>, val data_list: List<ListInfo>)
    data class ListInfo(var isChecked: Boolean = false,
                        val id: Int, val title:String, val money: String,
                        val note:String, val content: String, val days: String,
                        val have_vip_img: String): BaseObservable()
    data class DataInfo(
        val is_vip: Int,
        val expires_time: String
    )

}
