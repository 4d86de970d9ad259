/*
 * Describes a request to author/chkBookName carrying the book name set through setData, which
 * returns this for chaining.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class CheckBookNameApi implements IRequestApi {
    private String book_name ;
    public CheckBookNameApi setData(String book_name){
        this.book_name=book_name;
        return this;
    }
    @Override
    public String getApi() {
        return "author/chkBookName";
    }
}
