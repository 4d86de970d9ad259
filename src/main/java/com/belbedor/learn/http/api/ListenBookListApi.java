/*
 * Describes a paged request to study_plan/getPlanBookList; setPage sets the page and returns this.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ListenBookListApi implements IRequestApi {
    private int page;
    public ListenBookListApi setPage(int page){
        this.page =  page;
        return this;
    }
    @Override
    public String getApi() {
        return "study_plan/getPlanBookList";
    }
}
