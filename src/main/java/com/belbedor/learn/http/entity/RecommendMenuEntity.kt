package com.belbedor.learn.http.entity

/**
 * 描述:
 * 推荐页底部 菜单实体
 */
data class RecommendMenuEntity(
    val image: String,
    val title: String
) {
}
