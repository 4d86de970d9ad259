/*
 * Requests that one paper version be added to the collection.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class ExamPaperAddCollectApi : IRequestApi {

    override fun getApi(): String = "paper/addCollect"

    private var paper_version_id: Int? = 0

    /**
     * Returns this so it chains; null replaces the default 0.
     */
    fun setPaperId(id: Int?): ExamPaperAddCollectApi {
        this.paper_version_id = id
        return this
    }


}
