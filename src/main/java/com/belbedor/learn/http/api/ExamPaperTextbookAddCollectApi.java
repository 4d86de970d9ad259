/*
 * Request description for the jc_paper/addCollect endpoint; its one int field, filled by the
 * chainable setItemId, holds the paper id it carries.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

//教材试卷
public class ExamPaperTextbookAddCollectApi implements IRequestApi {

    @Override
    public String getApi() {
        return "jc_paper/addCollect";
    }

    private int paper_version_jc_id;

    public ExamPaperTextbookAddCollectApi setItemId(int paper_version_jc_id) {
        this.paper_version_jc_id = paper_version_jc_id;
        return this;

    }


}
