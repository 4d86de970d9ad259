/*
 * Paged request for textbook_reading/getImageVttList; setData takes the chapter id first and the
 * page second, and neither field has a default.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ImageVttListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "textbook_reading/getImageVttList";
    }

    private int book_chapter_id;
    private int page;

    public ImageVttListApi setData(int book_chapter_id,int page) {
        this.book_chapter_id = book_chapter_id;
        this.page = page;
        return this;

    }


}
