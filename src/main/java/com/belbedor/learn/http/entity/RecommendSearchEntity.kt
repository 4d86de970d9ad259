package com.belbedor.learn.http.entity

/**
 * 描述:
 * 首页推荐页搜索框下方区域
 */
data class RecommendSearchEntity(val search: String) {
}
