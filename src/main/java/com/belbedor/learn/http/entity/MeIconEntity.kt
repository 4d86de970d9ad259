package com.belbedor.learn.http.entity

/**
 * 功能入口
 */
data class MeIconEntity(val id: Int, val name: String, val img: Int)
