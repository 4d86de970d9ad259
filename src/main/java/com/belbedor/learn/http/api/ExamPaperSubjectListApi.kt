/*
 * Requests the subjects of one semester, chosen through setItemId.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class ExamPaperSubjectListApi : IRequestApi {

    override fun getApi(): String = "paper/getSubjectList"

    private var paper_semester_id: Int? = 0

    /**
     * Stores the id as paper_semester_id and returns this; if it is never called, the id stays 0.
     */
    fun setItemId(id: Int?): ExamPaperSubjectListApi {
        this.paper_semester_id = id
        return this
    }

}
