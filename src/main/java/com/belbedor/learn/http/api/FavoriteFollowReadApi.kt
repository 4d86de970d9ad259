/*
 * Describes a paged request to the follow_along/getCollectList endpoint through the IRequestApi
 * interface, and models each returned record as Entity with nested User, Book and Chapter objects.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class FavoriteFollowReadApi : IRequestApi {
    /**
     * Page index, starting at 1.
     */
    var page: Int = 1
    override fun getApi() = "follow_along/getCollectList"
    /**
     * One collected record. Every field has a default, so it can be built with no arguments, and
     * user, book and chapter stay null unless set.
     */
    data class Entity(
        val id: Int = 0,
        val book_id: Int = 0,
        val book_chapter_id: Int = 0,
        val is_collect: Int = 0,
        val is_star: Int = 0,
        val star_num: Int = 0,
        val file_url: String = "",
        val status: String = "",
        val createtime: Long = 0,
        val user: User? = null,
        val book: Book? = null,
        val chapter: Chapter? = null,
    )

    data class User(
        val id: Int = 0,
        val username: String = "",
        val nickname: String = "",
        val avatar: String = "",
        val bio: String = ""
    )

    data class Book(
        val id: Int = 0,
        val book_name: String = "",
        val banner_image: String = "",
        val suitable: String = "",
        val content: String = ""
    )

    data class Chapter(
        val chapter_name: String = ""
    )
}
