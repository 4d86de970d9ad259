package com.belbedor.learn.http.entity

/**
 * 人物-喜欢 关注 粉丝
 */
data class MeCountEntity(
    val likes: String? = "0",//喜欢
    val followers: String? = "0",//关注
    val fans: String? = "0"//粉丝
)
