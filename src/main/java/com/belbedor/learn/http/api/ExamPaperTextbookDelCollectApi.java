/*
 * Counterpart of ExamPaperTextbookAddCollectApi aimed at jc_paper/delCollect; setItemId stores the
 * paper id and returns this so calls can chain.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

//教材试卷
public class ExamPaperTextbookDelCollectApi implements IRequestApi {

    @Override
    public String getApi() {
        return "jc_paper/delCollect";
    }

    private int paper_version_jc_id;

    public ExamPaperTextbookDelCollectApi setItemId(int paper_version_jc_id) {
        this.paper_version_jc_id = paper_version_jc_id;
        return this;

    }


}
