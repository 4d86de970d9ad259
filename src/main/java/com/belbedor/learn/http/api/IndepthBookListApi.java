/*
 * Paged request for indepth_book/getBookList by category id; setData takes the id before the page,
 * and page has no default, so it starts at 0.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class IndepthBookListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "indepth_book/getBookList";
    }


    private int video_cat_two_id;
    private int page;

    public IndepthBookListApi setData(int video_cat_two_id,int page) {
        this.video_cat_two_id = video_cat_two_id;
        this.page = page;
        return this;
    }
}
