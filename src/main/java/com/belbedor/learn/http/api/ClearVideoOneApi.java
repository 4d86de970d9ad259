/*
 * Request for the same follow_along/clearProgress path as ClearVideoLogApi, which also sends
 * select_id.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ClearVideoOneApi implements IRequestApi {

    private int select_id;
    private int book_chapter_id;

    /**
     * Takes book_chapter_id first and select_id second, the reverse of the field order.
     */
    public ClearVideoOneApi setData( int book_chapter_id,int select_id) {

        this.select_id = select_id;
        this.book_chapter_id = book_chapter_id;
        return this;
    }

    @Override
    public String getApi() {
        return "follow_along/clearProgress";
    }
}
