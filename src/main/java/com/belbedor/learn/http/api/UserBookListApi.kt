/*
 * Declares the request path, the public fields sent as parameters and the Entity shape of each
 * returned item. The page field starts at 1 and book_name starts empty. setData fills the page and
 * both ids and returns this instance so the calls chain.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

/**
 *    desc   : 二级分类下内容
 */
class UserBookListApi : IRequestApi {
    override fun getApi() = "user_book/userBookList"

    var video_cat_id = 0
    var video_cat_two_id = 0
    var page = 1
    var book_name = ""

    data class Entity(
        val id: Long,
        val book_name: String,
        val author_name: String,
        val content: String,
        val banner_image: String,
        val suitable_arr: MutableList<String>,
        val book_chapter_num: Int,
        val play_num : Int,
        val hits: Int,
        val word_stock: Int,
        val book_id: Long = 0,
        val chapter_num: Int = 0,
        val study_chapter_num: Int = 0,
    ) {
        /** Picked for deletion in the study-plan list. */
        var isCheck: Boolean = false
    }

    /**
     * book_name is not touched here, so it keeps whatever value it held before.
     */
    fun setData(
        page: Int,
        id: Int,
        twoId: Int
    ): UserBookListApi {
        this.page = page
        this.video_cat_id = id
        this.video_cat_two_id = twoId
        return this
    }
}
