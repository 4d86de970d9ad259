/*
 * Describes a request to study_plan/updateStudyTime carrying a chapter id and time_seconds. One
 * setData call sets both and returns this for chaining.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ListenBookChapterTimeApi implements IRequestApi {
    private int book_chapter_id;
    private int time_seconds;

    public ListenBookChapterTimeApi setData(int book_chapter_id ,int time_seconds){
        this.book_chapter_id = book_chapter_id ;
        this.time_seconds = time_seconds;
        return this;
    }
    @Override
    public String getApi() {
        return "study_plan/updateStudyTime";
    }
}
