/*
 * Request for author/addOrder carrying one author_set_id string the caller assigns.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

/**
author_set_id（string）： 套餐id
 **/
class OpenCreateApi : IRequestApi {
    override fun getApi(): String {
        return "author/addOrder"
    }
    var author_set_id = ""
}
