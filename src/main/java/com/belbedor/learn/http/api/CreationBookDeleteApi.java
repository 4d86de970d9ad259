/*
 * Describes a request to author/delBook carrying a book_ids string set through setData, which
 * returns this for chaining.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class CreationBookDeleteApi implements IRequestApi {
    private String book_ids ;
    public CreationBookDeleteApi setData(String book_ids){
        this.book_ids=book_ids;
        return this;
    }
    @Override
    public String getApi() {
        return "author/delBook";
    }
}
