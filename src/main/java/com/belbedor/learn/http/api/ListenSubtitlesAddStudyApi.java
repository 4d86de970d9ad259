/*
 * Describes a request to study_plan/addStudyVtt carrying book_chapter_id and vtt_id, both set
 * through setData, which returns this for chaining.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ListenSubtitlesAddStudyApi implements IRequestApi {

    private int book_chapter_id;
    private int vtt_id;

    public ListenSubtitlesAddStudyApi setData (int book_chapter_id ,int vtt_id){
        this.book_chapter_id = book_chapter_id;
        this.vtt_id=vtt_id;
        return  this;
    }
    @Override
    public String getApi() {
        return "study_plan/addStudyVtt";
    }
}
