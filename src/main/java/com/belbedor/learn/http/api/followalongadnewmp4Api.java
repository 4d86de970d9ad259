/*
 * Same two fields as followalongadnewmp3Api, but set through setData with ids first, then chapter
 * id, returning this.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class followalongadnewmp4Api implements IRequestApi {

    private String ids;
    private int book_chapter_id;
    public followalongadnewmp4Api setData(String ids,int book_chapter_id){
        this.ids = ids;
        this.book_chapter_id = book_chapter_id;
        return this;
    }

    @Override
    public String getApi() {
        return "follow_along/addMp4";
    }

}
