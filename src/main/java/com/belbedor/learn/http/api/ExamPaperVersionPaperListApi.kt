/*
 * Requests one page of papers for a semester, subject and version, all set together by setData.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class ExamPaperVersionPaperListApi : IRequestApi {

    override fun getApi(): String = "paper/getVersionPaperList"

    /**
     * Paging starts at 1, while the three ids start at 0.
     */
    private var page: Int? = 1
    private var paper_semester_id: Int? = 0
    private var paper_subject_id: Int? = 0
    private var paper_subject_semester_version_id: Int? = 0

    /**
     * Overwrites all four fields and returns this, so a null argument clears a value rather than
     * keeping the earlier one. For example, setData(2, null, 5, 7) leaves paper_semester_id null.
     */
    fun setData(
        page: Int?,
        semesterId: Int?,
        subjectId: Int?,
        versionId: Int?
    ): ExamPaperVersionPaperListApi {
        this.page = page
        this.paper_semester_id = semesterId
        this.paper_subject_id = subjectId
        this.paper_subject_semester_version_id = versionId

        return this
    }

}
