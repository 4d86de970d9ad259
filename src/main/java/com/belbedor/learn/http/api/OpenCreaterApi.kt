/*
 * Request for author/getList; its Entity extends BaseObservable, and isChecked is its only mutable
 * field, false by default.
 */
package com.belbedor.learn.http.api

import androidx.databinding.BaseObservable
import com.hjq.http.config.IRequestApi

class OpenCreaterApi:IRequestApi {
    override fun getApi(): String {
        return "author/getList"
    }
    data class Entity(val id:String, val image:String, val content:String, val money:String, var isChecked:Boolean=false):BaseObservable()
}
