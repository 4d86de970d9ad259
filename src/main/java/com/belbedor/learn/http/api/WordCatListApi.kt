/*
 * A request with no fields that names only the cat list endpoint.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class WordCatListApi : IRequestApi {
    override fun getApi(): String {
        return "cat/getOneCatList"
    }
}
