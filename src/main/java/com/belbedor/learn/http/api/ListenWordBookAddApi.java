/*
 * Describes a request to study_plan/addPlanWords carrying an int book_id set through setData,
 * which returns this.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ListenWordBookAddApi implements IRequestApi {
    private int book_id;
    public  ListenWordBookAddApi setData(int book_id){
        this.book_id = book_id;
        return this;
    }
    @Override
    public String getApi() {
        return "study_plan/addPlanWords";
    }
}
