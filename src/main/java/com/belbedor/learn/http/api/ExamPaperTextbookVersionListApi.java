/*
 * Request for jc_paper/getJcVersionList narrowed by a semester id and a subject id.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ExamPaperTextbookVersionListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "jc_paper/getJcVersionList";
    }

    private int paper_jc_semester_id;
    private int paper_subject_id;

    /**
     * Semester id comes first and subject id second; both are ints, so swapped arguments are not
     * caught by the compiler.
     */
    public ExamPaperTextbookVersionListApi setData(int paper_jc_semester_id, int paper_subject_id) {
        this.paper_subject_id = paper_subject_id;
        this.paper_jc_semester_id = paper_jc_semester_id;
        return this;

    }

}
