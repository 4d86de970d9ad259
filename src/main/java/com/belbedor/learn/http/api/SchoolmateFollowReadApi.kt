/*
 * Requests a page of classmates' follow-along readings for a chosen period. Each reading maps to
 * Entity, which nests optional User, Book and Chapter records.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

/**
 * description ：同学跟读
 */
class SchoolmateFollowReadApi: IRequestApi {

    override fun getApi(): String {
        return "follow_along/getOtherList"
    }

    var page: Int = 1

    /** The ranking's period: 0 today, 1 this week, 2 this month. */
    var style: Int = 0

    /**
     * Overwrites both values in one chained call; for example, setData(2, 1) asks for page 2 of
     * this week's ranking, going by the style comment.
     */
    fun setData(page: Int, style: Int): SchoolmateFollowReadApi {
        this.page = page
        this.style = style
        return this
    }

    /**
     * All parameters have defaults, so Entity can be built with no arguments. is_star and star_num
     * are var, so a like can be updated in place, and the JvmName annotations name the accessors
     * getIs_star and setIs_star.
     */
    data class Entity(
        //跟读id
        val id: Int = 0,
        //课本id
        val book_id: Int = 0,
        //章节id
        val book_chapter_id: Int = 0,
        //是否已收藏
        val is_collect: Int = 0,
        //是否已点赞
        @get:JvmName("getIs_star") @set:JvmName("setIs_star")
        var is_star: Int = 0,
        var star_num: Int = 0,
        val file_url: String = "",
        //审核状态
        val status: String = "",
        //用户信息
        val user: User? = null,
        //课本信息
        val book: Book? = null,
        //章节信息
        val chapter: Chapter? = null,
    )

    data class User(
        val id: Int = 0,
        val username: String = "",
        val nickname: String = "",
        val avatar: String = "",
        val bio: String = "",
    )

    data class Book(
        val id: Int = 0,
        val book_name: String = "",
        val banner_image: String = "",
        val suitable: String = "",
        val content: String = "",
    )

    data class Chapter(
        val chapter_name: String = "",
    )
}
