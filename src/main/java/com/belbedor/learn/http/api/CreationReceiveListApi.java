/*
 * Describes a paged request to book_share/myReceiveList with page, sort and an optional book_name.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class CreationReceiveListApi implements IRequestApi {
    private int page;
    private String book_name;
    private int sort;

    /**
     * Leaves book_name untouched, so a value set by an earlier three-argument call on the same
     * object is kept.
     */
    public CreationReceiveListApi setData(int page,int sort){
        this.page=page;
        this.sort=sort;
        return this;
    }
    public CreationReceiveListApi setData(int page,String book_name,int sort){
        this.page=page;
        this.book_name=book_name;
        this.sort=sort;
        return this;
    }
    @Override
    public String getApi() {
        return "book_share/myReceiveList";
    }
}
