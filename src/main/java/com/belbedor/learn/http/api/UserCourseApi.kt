/*
 * Declares the request path plus user, page and auth fields; page starts at 1.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

/**
 *    desc   : 课程
 */
class UserCourseApi : IRequestApi {
    override fun getApi() = "user/getBookList"

    var user_id : Long = 0
    var page: Int = 1
    var is_auth: Int = 1
}
