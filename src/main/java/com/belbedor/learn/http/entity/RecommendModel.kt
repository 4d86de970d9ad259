package com.belbedor.learn.http.entity

/**
 * 描述:
 * 首页推荐页Model
 */
data class RecommendModel(
    var recommendList: List<RecommendEntity> = listOf(),
    var bannerList: List<BannerEntity> = listOf(),
    var menus: List<RecommendMenuEntity> = listOf(),
    var middle: RecommendMiddleEntity? = null,
    var title: RecommendTitleEntity? = null,
    var searchEntity: RecommendSearchEntity? = null
)
