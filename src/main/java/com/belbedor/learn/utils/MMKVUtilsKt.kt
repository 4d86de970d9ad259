/*
 * Declares the storage key names that MMKVUtils reads and several base host strings. The JvmName
 * annotation exposes them to Java as members of MMKVUtilsKt.
 */
@file:JvmName("MMKVUtilsKt")

package com.belbedor.learn.utils

const val USER_DATA = "user_data"//用户信息
const val TOKEN = "token"
const val IS_LOGIN = "is_login"//是否登录
const val AGREE_PRIVACY = "agree_privacy"//是否同意隐私协议

const val HTTP_DLNA = "https://yuan13.app.example"
const val HTTP_VIDEO = "https://video.app.example"
const val HTTP_IMAGE = "https://cloud.app.example"//图片域名
const val HTTP_DLNA12 = "https://yuan12.app.example"
const val HTTP_VIDEO12 = "https://video12.app.example"
const val HTTP_DLNA15 = "https://yuan15.app.example"
const val HTTP_VIDEO15 = "https://video15.app.example"
