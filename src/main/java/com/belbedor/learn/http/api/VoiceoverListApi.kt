/*
 * Models one voiceover item in a list reply: its id, name, media and cover links, time text, like
 * and play counts, and the user's like and collect flags.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class VoiceoverListApi : IRequestApi {
    override fun getApi(): String {
        return ""
    }

    data class Entity(val id:Int,
                      val name:String,
                      val url:String,
                      val cover:String,
                      val time:String,
                      val likeCount:Int,
                      val playCount:Int,
                      val isLike:Boolean,
                      val isCollect:Boolean)

}
