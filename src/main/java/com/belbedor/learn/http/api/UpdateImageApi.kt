/*
 * Defines a request for the "common/upload" path, carrying an optional file set fluently, plus a
 * two-string Entity.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi
import java.io.File

class UpdateImageApi: IRequestApi {
    override fun getApi(): String {
        return "common/upload"
    }

    private var file: File? = null
    /**
     * Returns this so setImage can be chained.
     */
    fun setImage(file: File?): UpdateImageApi {
        this.file = file
        return this
    }

    data class Entity(
        val url: String, val fullurl: String
    )
}
