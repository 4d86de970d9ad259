/*
 * Paged request for purchased/getBuyBookList filtered by two category ids.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class PurchasedBookListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "purchased/getBuyBookList";
    }


    private int page;

    private int video_cat_id;
    private int video_cat_two_id;
    /**
     * Order is page, video_cat_id, video_cat_two_id; all three are ints with no defaults, so unset
     * values stay 0.
     */
    public PurchasedBookListApi setData(int page, int video_cat_id, int video_cat_two_id) {
        this.page = page;
        this.video_cat_id = video_cat_id;
        this.video_cat_two_id = video_cat_two_id;
        return this;

    }



}
