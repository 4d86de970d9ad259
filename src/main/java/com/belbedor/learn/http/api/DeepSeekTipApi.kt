/*
 * Names the chapter tips path and gives Entity, a reply holding an id, tips text and content.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class DeepSeekTipApi : IRequestApi {

    override fun getApi(): String = "book_chapter/getDeepSeekTips"


    data class Entity(
        val id: Int,
        val tips: String,
        val content: String
    )
}
