/*
 * Describes the book_chapter/getSeek request, which sends the single string str.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class ChapterDeepSeekApi:IRequestApi {
    override fun getApi(): String {
        return "book_chapter/getSeek"
    }
    var str=""
}
