/*
 * Describes a request to the mp3/getSentenceList endpoint. Its mutable fields hold the values sent
 * with the request, and Entity maps each returned sentence record from JSON by its Gson field
 * names.
 */
package com.belbedor.learn.http.api

import com.google.gson.annotations.SerializedName
import com.hjq.http.config.IRequestApi

class FavoriteApi : IRequestApi {

    /**
     * Defaults are type -1 and page 1, so callers set these before sending the request.
     */
    var type = -1
    var page = 1
    var search = ""
    var book_chapter_id = 0

    /**
     * start_second and end_second arrive as strings, while createtime and updatetime are integers.
     */
    data class Entity(
        @SerializedName("banner_image") val bannerImage: String,
        @SerializedName("book_chapter_id") val bookChapterId: Int,
        @SerializedName("book_id") val bookId: Int,
        @SerializedName("book_name") val bookName: String,
        @SerializedName("createtime") val createtime: Int,
        @SerializedName("en_sentence") val enSentence: String,
        @SerializedName("end_second") val endSecond: String,
        @SerializedName("id") val id: Int,
        @SerializedName("start_second") val startSecond: String,
        @SerializedName("type") val type: Int,
        @SerializedName("updatetime") val updatetime: Int,
        @SerializedName("user_id") val userId: Int,
        @SerializedName("vtt_id") val vttId: Int,
        @SerializedName("zh_sentence") val zhSentence: String
    )

    override fun getApi(): String {
        return "mp3/getSentenceList"
    }
}
