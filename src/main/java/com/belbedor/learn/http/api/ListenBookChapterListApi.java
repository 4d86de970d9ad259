/*
 * Describes a paged request to study_plan/getPlanChapterList. A single setData call fills page,
 * book_cat_id, book_id and sort_style together, and any field never set stays at zero.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ListenBookChapterListApi implements IRequestApi {
    private int page ;
    private int book_cat_id;
    private long book_id ;
    private int sort_style;

    public ListenBookChapterListApi setData(int page ,int book_cat_id ,long book_id ,int sort_style){
        this.page = page ;
        this.book_cat_id = book_cat_id;
        this.book_id = book_id;
        this.sort_style = sort_style;
        return this;
    }
    @Override
    public String getApi() {
        return "study_plan/getPlanChapterList";
    }
}
