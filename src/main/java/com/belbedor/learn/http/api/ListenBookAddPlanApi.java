/*
 * Describes a request to study_plan/addPlan carrying a long book_id set through setBookId, which
 * returns this.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ListenBookAddPlanApi implements IRequestApi {
    private long book_id ;
    public ListenBookAddPlanApi setBookId(long book_id){
        this.book_id=book_id;
        return this;
    }
    @Override
    public String getApi() {
        return "study_plan/addPlan";
    }
}
