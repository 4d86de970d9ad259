package com.belbedor.learn.http.entity

/**
 * 是否是会员
 */
data class MeVipEntity(
    val vipState: Int,
    val expiresTime: String,
    val backgroundImg: String
)
