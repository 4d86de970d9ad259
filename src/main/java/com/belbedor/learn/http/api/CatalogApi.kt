/*
 * Describes one chapter-list request for the IRequestApi HTTP library: getApi supplies the
 * endpoint path, and the mutable properties hold the values sent with it. Entity is the
 * Serializable record for each returned chapter. Some of its properties are var, so screens can
 * update study, playback and download state on a parsed item.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi
import java.io.Serializable

class CatalogApi : IRequestApi {

    /**
     * The path is relative, so the request goes to whatever server address the library is
     * configured with.
     */
    override fun getApi(): String {
        return "new_book/getTwoBookChapterList"
    }

    var book_cat_id: Int = 0
    var book_id: Long = 0

    var chapter_name: String? = null
    /**
     * Nullable, unlike the other parameters, so a caller can leave the chapter name and page unset
     * instead of sending zero.
     */
    var page: Int? = null
    var sort_style: Int = 0

    /**
     * Being Serializable lets a whole chapter be passed between components.
     */
    data class Entity(
        val book_cat_id: Int,
        val book_id: Int,
        val chapter_name: String,
        val chapter_banner: String,
        val cover_banner : String ,
        val createtime : Int ,
        val en_vtt_url: String,
        val file_id: String,
        val id: Int,
        val is_auth : Int ,
        val is_auth_text : String ,
        val is_show: Int,
        val is_study: Int,
        val m3u8_url: String,
        val miracle_video_m3u8_url : String,
        val miracle_video_url: String,
        val video_out_url : String ,
        val play_num: Int,
        val refuse: String,
        val study_count: Int,
        var study_progress: Int,
        val study_status: Int,
        val textbook_image: String,
        val updatetime: Int,
        val user_id: Int,
        val video_cat_id : Int ,
        val video_cat_two_id: Int,
        val weigh: Int,
        val zh_en_vtt_url: String,
        val zh_vtt_url: String,
        val zh_vtt_url_json: String,
        val en_vtt_url_json: String,
        val studytime: Int,
        var player_progress: Int,
        val banner_image : String ,
        val style : Int,
        var isDown: Boolean = false,
        var downloadProgress: Int = 0

    ) : Serializable {
        /** Practice minutes and sentence counts, shown by the book page's practice list. */
        var minutes: Int = 0
        /**
         * Properties declared in the class body are excluded from the generated equals, hashCode,
         * copy and toString, so two chapters that differ only in these counts still compare equal.
         */
        var sentence_num: Int = 0
        var study_sentence_num: Int = 0
        var not_study_sentence_num: Int = 0
    }

}
