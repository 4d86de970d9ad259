/*
 * Describes the request for a book chapter's words, fetched page by page and filtered by
 * words_cat_id.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class BookChapterWordsApi:IRequestApi {
    var book_chapter_id=0
    var words_cat_id="" //筛选的id
    var page=1
    override fun getApi(): String {
        return "book_chapter/getBookChapterAllWords"
    }
}
