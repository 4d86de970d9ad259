package com.belbedor.learn.http.entity

/**
 * 描述:
 * 推荐页 课程列表 实体类
 */
data class RecommendEntity(
    val image: String,
    val playNum: Int,
    val vocabularyNum: Int,
    val title: String,
    val content: String,
    val isVip: Boolean,
    val tips: List<String>,
    val author: String =""
) {
}
