package com.belbedor.learn.http.entity

/**
 * nums 购物车里商品的数量
 */
data class ListenerShelfEntity(
    val nums: Int = 0
)
