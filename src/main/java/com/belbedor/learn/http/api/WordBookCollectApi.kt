/*
 * Builds a book collect request from a cat id and a book name, both set together by setData, which
 * returns the object for chaining.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class WordBookCollectApi : IRequestApi {
    private var three_cat_id: Int? = 0
    private var book_name: String? = ""

    fun setData(id: Int?, name: String?): WordBookCollectApi {
        three_cat_id = id
        book_name = name
        return this
    }

    override fun getApi(): String {
        return "cat/bookCollect"
    }
}
