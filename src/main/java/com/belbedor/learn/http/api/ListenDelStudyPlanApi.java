/*
 * Describes a request to study_plan/delStudyPlan carrying an int style and a book_ids string, both
 * set by setData, which returns this.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ListenDelStudyPlanApi  implements IRequestApi {
    private int style;
    private String book_ids;

    public ListenDelStudyPlanApi setData(int style , String book_ids){
        this.style = style;
        this.book_ids =  book_ids;
        return this;
    }
    @Override
    public String getApi() {
        return "study_plan/delStudyPlan";
    }
}
