/*
 * Request for jc_paper/getJcSemesterList, built from a style, a subject id and a version id.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

///教材试卷
public class ExamPaperTextbookSemesterListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "jc_paper/getJcSemesterList";
    }

    private int style;
    private int paper_jc_version_id;
    private int paper_subject_id;

    /**
     * Arguments come as style, subject id, version id, which is not the field order; the two ids
     * are plain ints, so swapping them at a call site still compiles.
     */
    public ExamPaperTextbookSemesterListApi setData(int style, int paper_subject_id, int paper_jc_version_id) {
        this.style = style;
        this.paper_jc_version_id = paper_jc_version_id;
        this.paper_subject_id = paper_subject_id;
        return this;

    }


}
