/*
 * Request for home_page/getBookList with a page and two category ids, all set together by setData;
 * page has no default and is 0 until set.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class CourseBookListApi implements IRequestApi {

    private int page;
    private int video_cat_id;
    private int video_cat_two_id;

    public CourseBookListApi setData(int page,int video_cat_id, int video_cat_two_id) {

        this.page = page;
        this.video_cat_id = video_cat_id;
        this.video_cat_two_id = video_cat_two_id;
        return this;
    }

    @Override
    public String getApi() {
        return "home_page/getBookList";
    }
}
