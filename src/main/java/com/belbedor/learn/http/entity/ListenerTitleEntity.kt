package com.belbedor.learn.http.entity

/**
 * 加载所有的课程目录
 */
data class ListenerTitleEntity(
    val title: String,
    val count: Int = 0
)
