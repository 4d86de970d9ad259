/*
 * Builds a request that logs word study. Each setter stores one value and returns the same object,
 * so calls chain, and any value left unset stays 0.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class WordAddStudyApi : IRequestApi {
    private var new_words_id: Int? = 0
    private var status: Int? = 0
    private var three_cat_id: Int? = 0

    fun setId(id: Int?): WordAddStudyApi {
        // A null id is stored as is.
        new_words_id = id
        return this
    }

    fun setStatus(status: Int?): WordAddStudyApi {
        this.status = status
        return this
    }

    fun setCatId(id: Int?): WordAddStudyApi {
        three_cat_id = id
        return this
    }

    override fun getApi(): String {
        return "cat/addWordsStudyLog"
    }
}
