/*
 * Request for follow_along/clearProgress sending only book_chapter_id, which setData stores before
 * returning this.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ClearVideoLogApi implements IRequestApi {

    private int book_chapter_id;

    public ClearVideoLogApi setData(int book_chapter_id) {

        this.book_chapter_id = book_chapter_id;
        return this;
    }

    @Override
    public String getApi() {
        return "follow_along/clearProgress";
    }
}
