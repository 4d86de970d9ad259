/*
 * Paged request for jc_paper/getVersionPaperList, filtered by semester, subject and version ids.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ExamPaperTextbookVersionPaperListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "jc_paper/getVersionPaperList";
    }

    private int paper_jc_semester_id;
    private int paper_subject_id;
    private int paper_jc_version_id;
    /**
     * Defaults to 1, so the first page is requested until setData supplies another value.
     */
    private int page = 1;

    /**
     * Four ints in the order page, semester, subject, version; every call overwrites all four
     * fields, page included.
     */
    public ExamPaperTextbookVersionPaperListApi setData(int page, int paper_jc_semester_id, int paper_subject_id,int paper_jc_version_id) {
        this.page = page;
        this.paper_jc_semester_id = paper_jc_semester_id;
        this.paper_subject_id = paper_subject_id;
        this.paper_jc_version_id = paper_jc_version_id;
        return this;

    }


}
