package com.belbedor.learn.http.entity

/**
 * 人物详情
 */
data class MeDescEntity(
    val desc: String
)
