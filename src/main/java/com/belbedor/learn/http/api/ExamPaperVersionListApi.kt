/*
 * Requests the version list for one semester and subject.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class ExamPaperVersionListApi : IRequestApi {

    override fun getApi(): String = "paper/getVersionList"

    private var paper_semester_id: Int? = 0
    private var paper_subject_id: Int? = 0

    /**
     * Both setters return this, so they chain in either order; an id that is never set stays 0.
     */
    fun setSemesterId(id: Int?): ExamPaperVersionListApi {
        this.paper_semester_id = id
        return this
    }

    fun setSubjectId(id: Int?): ExamPaperVersionListApi {
        this.paper_subject_id = id
        return this
    }


}
