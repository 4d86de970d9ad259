package com.belbedor.learn.http.entity

/**
 * 常用功能入口
 */
data class MeCommonlyUsedEntity(
    val id: Int,
    val name: String,
    val img: Int
)
