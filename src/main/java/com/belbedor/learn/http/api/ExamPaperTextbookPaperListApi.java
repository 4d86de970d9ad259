/*
 * Paged request for jc_paper/getPaperVersionJcList, filtered by a single unit child id.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

//教材试卷
public class ExamPaperTextbookPaperListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "jc_paper/getPaperVersionJcList";
    }

    private int paper_jc_version_unit_child_id;
    /**
     * Starts at 1, so a request built without setChildId asks for the first page; setChildId
     * always overwrites it.
     */
    private int page = 1;

    public ExamPaperTextbookPaperListApi setChildId(int page, int paper_jc_version_unit_child_id) {
        this.page = page;
        this.paper_jc_version_unit_child_id = paper_jc_version_unit_child_id;
        return this;

    }


}
