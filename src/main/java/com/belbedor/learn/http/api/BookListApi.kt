/*
 * Describes the book list request, with category, name search, sort and page fields, and Entity,
 * the shape of one returned book.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class BookListApi:IRequestApi {



    var video_cat_id=0 //分类id
    var book_name="" //课本搜索
    var sort_style=0 //排序
    var video_cat_two_id=0 // 筛选的分类
    /**
     * page starts at 1; raise it to fetch later pages.
     */
    var page=1
    override fun getApi(): String {
        return "index/getBookList"
    }

    data class Entity(
        val id: Long,
        val book_name: String,
        val author_name: String,
        val content: String,
        val banner_image: String,
        val suitable_arr: List<String>,
        val book_chapter_num: Int,
        val play_num: Int,
        val hits: Int,
        val word_stock: Int,
    )

}
