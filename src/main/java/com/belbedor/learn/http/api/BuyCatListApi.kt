/*
 * Describes the request for the list of buyable categories, and Entity, the shape of one category.
 */
package com.belbedor.learn.http.api

import android.os.Parcelable

import com.hjq.http.config.IRequestApi
import kotlinx.parcelize.Parcelize

class BuyCatListApi :IRequestApi {
    override fun getApi(): String {
        return "vip/getBuyCatList"
    }
    @Parcelize
    data class Entity(
        var id: Int? = 0,
        var video_cat_name: String? = "",
        var cat_image: String? = "",
        var weigh: Int? = 0,
        var banner_images: String? = "",
        var switch: Int? = 0,
        var createtime: String? = "",
        var updatetime: String? = "",
        var expires_time: String? = ""
    ):Parcelable
}
