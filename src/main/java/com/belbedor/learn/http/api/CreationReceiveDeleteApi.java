/*
 * Describes a request to book_share/delReceiveBooks carrying the book_ids string set through
 * setData, which returns this for chaining.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class CreationReceiveDeleteApi implements IRequestApi {
    private String book_ids;
    public CreationReceiveDeleteApi setData(String book_ids){
        this.book_ids = book_ids;
        return this;
    }
    @Override
    public String getApi() {
        return "book_share/delReceiveBooks";
    }
}
