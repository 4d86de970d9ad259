/*
 * Describes a request to study_plan/getPlanChapterVttList for the chapter whose int id is set
 * through setData, which returns this.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ListenBookChapterSubtitlesListApi implements IRequestApi {
    private int book_chapter_id;
    public  ListenBookChapterSubtitlesListApi setData(int book_chapter_id){
        this.book_chapter_id = book_chapter_id ;
        return this;
    }
    @Override
    public String getApi() {
        return "study_plan/getPlanChapterVttList";
    }
}
