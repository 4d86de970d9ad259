/*
 * Describes the request for one book chapter's question list. getApi gives the endpoint path and
 * the public book_chapter_id field names the chapter. The nested Entity and Answer classes model
 * each returned question and its four options, and both are Parcelable.
 */
package com.belbedor.learn.http.api

import android.os.Parcel
import android.os.Parcelable
import com.hjq.http.config.IRequestApi
import kotlinx.parcelize.Parcelize

class ChapterQuestionApi : IRequestApi {
    override fun getApi(): String {
        return "book_chapter/getQuestionList"
    }

    var book_chapter_id: Int = 0

    /**
     * isCheck and correct are the only mutable fields, so they can change on an existing instance;
     * every field is nullable and has a default.
     */
    @Parcelize
    data class Entity(
        val id: Int? = 0,
        val book_chapter_id: Int? = 0,
        val title: String? = "",
        val image: String? = "",
        val is_ok: String? = "",
        val content: String? = "",
        val createtime: String? = "",
        val updatetime: String? = "",
        var isCheck: Boolean? = false,
        var correct: Boolean? = false,
        val answer: Answer? = null
    ) : Parcelable

    /**
     * Unlike Entity, all four options are non-null and have no defaults.
     */
    @Parcelize
    data class Answer(
        val A: String,
        val B: String,
        val C: String,
        val D: String
    ) : Parcelable
}
