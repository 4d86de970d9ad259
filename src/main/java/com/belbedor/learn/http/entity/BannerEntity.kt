package com.belbedor.learn.http.entity

/**
 * 首页banner
 */
data class BannerEntity(
    val id: Int,
    val image: String,
    val title: String? = "",
    val content: String? = "",
    val url: String? = "",
    val book_id: Int? = 0
)
