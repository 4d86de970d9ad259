/*
 * Requests one page of collected books, and page stays 0 until setData sets it.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class WordBookCollectListApi : IRequestApi {
    private var page: Int? = 0
    fun setData(page: Int?): WordBookCollectListApi {
        this.page = page
        return this
    }

    override fun getApi(): String {
        return "cat/getBookCollectList"
    }
}
