/*
 * Request for author/getMyBookList that pages through the user's books in a given sort, optionally
 * filtered by book_name.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class CreationBookListApi implements IRequestApi {
    private int page;
    private String book_name;
    private int sort;

    public CreationBookListApi setData(int page, String book_name, int sort) {
        this.page = page;
        this.book_name = book_name;
        this.sort = sort;
        return this;
    }

    /**
     * Leaves book_name untouched, so it is null on a fresh instance or keeps whatever the
     * three-argument overload set earlier.
     */
    public CreationBookListApi setData(int page,  int sort) {
        this.page = page;
        this.sort = sort;
        return this;
    }

    @Override
    public String getApi() {
        return "author/getMyBookList";
    }
}
