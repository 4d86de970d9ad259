/*
 * Describes a paged request to study_plan/getVttCollectList with page and sort, both set by
 * setData, which returns this for chaining.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ListenCollectSentenceListApi implements IRequestApi {
    private int page;
    private int sort;
    public ListenCollectSentenceListApi setData(int page,int sort){
        this.page = page;
        this.sort = sort;
        return this;
    }
    @Override
    public String getApi() {
        return "study_plan/getVttCollectList";
    }
}
