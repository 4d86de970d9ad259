/*
 * Request for cat/getBookDetail; the book's id is sent as book_id, set through setBookId, which
 * returns this so calls chain.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * A word book's word counts (all, studied, not studied) and its category names.
 */
public class WordsBookDetailsApi implements IRequestApi {

    private int book_id;

    public WordsBookDetailsApi setBookId(int bookId) {
        this.book_id = bookId;
        return this;
    }

    @Override
    public String getApi() {
        return "cat/getBookDetail";
    }
}
