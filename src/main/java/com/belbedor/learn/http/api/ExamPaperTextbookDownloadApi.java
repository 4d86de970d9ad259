/*
 * Request for jc_paper/downloadPdf keyed by one paper id; the id stays 0 until setItemId is
 * called, and the setter returns this.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

//教材试卷
public class ExamPaperTextbookDownloadApi implements IRequestApi {

    @Override
    public String getApi() {
        return "jc_paper/downloadPdf";
    }

    private int paper_version_jc_id;

    public ExamPaperTextbookDownloadApi setItemId(int paper_version_jc_id) {
        this.paper_version_jc_id = paper_version_jc_id;
        return this;

    }


}
