/*
 * Request for jc_paper/getSubjectList taking one int style value; setData stores it and returns
 * this so it can be chained straight into the call.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

///教材试卷
public class ExamPaperTextbookSubjectListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "jc_paper/getSubjectList";
    }

    private int style;

    public ExamPaperTextbookSubjectListApi setData(int style) {
        this.style = style;
        return this;

    }


}
