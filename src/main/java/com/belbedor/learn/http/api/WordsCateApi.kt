/*
 * Parameterless request for book_chapter/getWordsCatList; nothing but the path is sent.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

/**
 * The word categories of chapter words (id and cat_name of each).
 */
class WordsCateApi : IRequestApi {
    override fun getApi(): String = "book_chapter/getWordsCatList"
}
