/*
 * Describes a request for a paged author money log and the Gson shapes of its reply: Entity holds
 * money totals as strings plus a ListData page, whose data field holds Record rows.
 */
package com.belbedor.learn.http.api

import com.google.gson.annotations.SerializedName
import com.hjq.http.config.IRequestApi

class WithdrawDataApi : IRequestApi {
    /**
     * style and page are held on the request object, and page starts at 1.
     */
    var style = 0
    var page = 1

    override fun getApi(): String {
        return "author/getAuthorMoneyLog"
    }

    data class Entity(
        val can_withdraw_money: String,
        val total_money: String,
        val month_money: String,
        val today_money: String,
        val list: ListData
    )

    data class ListData(
        val total: Int, val per_page: Int, val current_page: Int, val last_page: Int,
        val data: List<Record>
    )

    /**
     * SerializedName maps the order_no and user_id keys to camelCase properties, while the other
     * fields keep their JSON names, as do Entity and ListData, which carry no annotations.
     */
    data class Record(
        @SerializedName("after") val after: String,
        @SerializedName("before") val before: String,
        @SerializedName("createtime") val createtime: Int,
        @SerializedName("id") val id: Int,
        @SerializedName("memo") val memo: String,
        @SerializedName("money") val money: String,
        @SerializedName("order_no") val orderNo: String,
        @SerializedName("style") val style: Int,
        @SerializedName("user_id") val userId: Int
    )
}
