package com.belbedor.learn.http.entity

/**
 * 描述:
 * 课程列表中推荐视作用
 */
data class RecommendMiddleEntity(val content: String?) {
}
