/*
 * Describes the request for the user's bookshelf, fetched one page at a time, and Entity, the
 * shape of one book on it.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class BookshelfListApi:IRequestApi {
    var page=1
    override fun getApi(): String {
        return "bookshelf/userBookshelf"
    }

    data class Entity(
        val id: Long,
        val book_name: String,
        val author_name: String,
        val content: String,
        val suitable_arr: List<String>,
        val banner_image: String,
        val play_num: Int,
        val chapter_count:Int
    )
}
