/*
 * Requests the recommend page's category list; each category in the response maps to Entity.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

/**
 * description ：推荐页分类
 */
class RecommendCateApi: IRequestApi {

    override fun getApi(): String {
        return "index/getIndexList"
    }

    /**
     * One category: children reuse BookListApi.Entity, so its book items share that shape.
     */
    data class Entity(
        val id: Int,
        val is_show_switch: Int,
        val video_cat_name: String,
        val children: List<BookListApi.Entity>,
        val banner_images: List<String>
    )
}
