/*
 * Request for jc_paper/getAnswerJcResult, keyed by the same paper id field as the collect and
 * download requests; setItemId fills it and returns this.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

//教材试卷
public class ExamPaperTextbookPaperDetailsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "jc_paper/getAnswerJcResult";
    }

    private int paper_version_jc_id;

    public ExamPaperTextbookPaperDetailsApi setItemId(int paper_version_jc_id) {
        this.paper_version_jc_id = paper_version_jc_id;
        return this;

    }


}
