/*
 * Describes a paged request to study_plan/getPlanWordsBookList; setData sets only the page and
 * returns this.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ListenWordBookListApi implements IRequestApi {
    private int page;
    public ListenWordBookListApi setData(int page){
        this.page = page;
        return this;
    }

    @Override
    public String getApi() {
        return "study_plan/getPlanWordsBookList";
    }
}
