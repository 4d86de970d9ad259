/*
 * Request built through its constructor with chapter id first, then ids; it has no setters, so
 * values are fixed at creation.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class followalongadnewmp3Api implements IRequestApi {

    private String ids;
    private int book_chapter_id;
    public followalongadnewmp3Api(int book_chapter_id,String ids) {
        this.book_chapter_id = book_chapter_id;
        this.ids = ids;
    }

    @Override
    public String getApi() {
        return "follow_along/addMp3";
    }

}
