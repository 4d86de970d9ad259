package com.belbedor.learn.http.entity

/**
 * 创作中心目录列表
 */
data class MeCreatorCenterEntity(
    var kechengCount: Int,//课程总数
    var orderCount: Int,//订单总数
    var incomeCount: Float,//当前金额
    val remainingFlow: Int,//剩余流量
    val remainingActivationCodes: Int,//剩余激活码
    val remainingStorage: Int//剩余存储空间
)
