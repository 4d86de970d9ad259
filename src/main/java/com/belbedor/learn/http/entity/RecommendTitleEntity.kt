package com.belbedor.learn.http.entity

/**
 * 描述:
 * 首页推荐页顶部 title 实体 包括背景轮播图
 */
data class RecommendTitleEntity(
    val id: Int,
    val title: String?,
    val is_show_switch: Int,
    val banner_images: List<String>
) {
}
