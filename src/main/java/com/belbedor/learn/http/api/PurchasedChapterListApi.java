/*
 * Paged request for purchased/getBuyBookChapterList; book_id is a long here while the other
 * requests use int, and setData takes page before the book id.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class PurchasedChapterListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "purchased/getBuyBookChapterList";
    }
    private long book_id;
    private int page;

    public PurchasedChapterListApi setData(int page,long book_id) {
        this.book_id = book_id;
        this.page = page;
        return this;

    }


}
