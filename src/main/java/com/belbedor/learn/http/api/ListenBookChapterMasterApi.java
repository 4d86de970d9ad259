/*
 * Describes a request to study_plan/updateVttMaster that sends vtt_id, book_chapter_id as a string
 * and the is_master int. One setData call sets all three and returns this.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 是否掌握
 */
public class ListenBookChapterMasterApi  implements IRequestApi{
    private int vtt_id;
    private String book_chapter_id;
    private int is_master;

    public ListenBookChapterMasterApi setData(int vtt_id ,String book_chapter_id ,int is_master){
        this.vtt_id = vtt_id ;
        this.book_chapter_id=  book_chapter_id;
        this.is_master = is_master;
        return this;
    }
    @Override
    public String getApi() {
        return "study_plan/updateVttMaster";
    }
}
