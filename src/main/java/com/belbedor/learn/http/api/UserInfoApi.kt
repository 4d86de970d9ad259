/*
 * Supplies only a request path; this request sends no fields of its own.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

/**
 *    desc   : 获取用户信息
 */
class UserInfoApi : IRequestApi {
    override fun getApi() = "user/index"
}
