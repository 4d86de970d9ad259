/*
 * Describes the reply from the author/index path as Entity, which Gson fills by matching each
 * SerializedName key to one property.
 */
package com.belbedor.learn.http.api

import com.google.gson.annotations.SerializedName
import com.hjq.http.config.IRequestApi

class CreatorInfoApi : IRequestApi {

    override fun getApi(): String = "author/index"

    /**
     * Renaming a Kotlin property keeps its mapping, but editing a SerializedName string breaks it.
     * Storage, traffic and transcoding amounts arrive as strings, while counts, ids, status and
     * the two time fields are integers.
     */
    data class Entity(
        @SerializedName("activation_code_num") val activationCodeNum: Int,
        @SerializedName("all_storage") val allStorage: String,
        @SerializedName("book_num") val bookNum: Int,
        @SerializedName("createtime") val createtime: Int,
        @SerializedName("expire_time") val expireTime: Int,
        @SerializedName("id") val id: Int,
        @SerializedName("network_traffic") val networkTraffic: String,
        @SerializedName("status") val status: Int,
        @SerializedName("surplus_activation_code_num") val surplusActivationCodeNum: Int,
        @SerializedName("surplus_network_traffic") val surplusNetworkTraffic: String,
        @SerializedName("surplus_storage") val surplusStorage: String,
        @SerializedName("surplus_transcoding_time") val surplusTranscodingTime: String,
        @SerializedName("transcoding_time") val transcodingTime: String,
        @SerializedName("updatetime") val updatetime: Int,
        @SerializedName("user_id") val userId: Int
    )

}
