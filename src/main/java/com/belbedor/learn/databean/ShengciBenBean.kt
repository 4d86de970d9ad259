/*
 * Immutable record of keywords with an owning user id and timestamps.
 */
package com.belbedor.learn.databean

data class ShengciBenBean(
    val id: Int,
    val keywords: String,
    val user_id: Int,
    val createtime: Long,
    val updatetime: Long
)
