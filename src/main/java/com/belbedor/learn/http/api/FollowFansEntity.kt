package com.belbedor.learn.http.api

/**
 * 粉丝/关注 列表项
 */
data class FollowFansEntity(
    val user_id: Long,
    val to_user_id: Long,
    val avatar: String,
    val nickname: String,
    val bio: String,
    var is_follower: Int?,
)
