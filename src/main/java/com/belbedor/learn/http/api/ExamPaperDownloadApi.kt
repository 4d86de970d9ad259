/*
 * Requests the PDF download for one paper version.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class ExamPaperDownloadApi : IRequestApi {

    override fun getApi(): String = "paper/downloadPdf"

    private var paper_version_id: Int? = 0

    /**
     * Returns this so it chains; null replaces the default 0.
     */
    fun setPaperId(id: Int?): ExamPaperDownloadApi {
        this.paper_version_id = id
        return this
    }

}
