package com.belbedor.learn.http.entity

/**
 * 加载所有的课程目录
 */
data class CourseCatalogEntity(
    val title: String,//目录名称
    val isTry: Boolean,//是否是试学
    val proportion: Int,//听书比例
    val longTitle: String,//父级目录名称
    val count: Int //当前课程下的所有目录及试学的数量
)
