/*
 * Request for user/saveUserStudyProgressLog holding a book and chapter id, an int study progress,
 * a study time as a String and a float player progress.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class SaveUserStudyProgressLogApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/saveUserStudyProgressLog";
    }

    private int book_id;
    private int study_progress;
    private String studytime;
    private float player_progress;
    private int book_chapter_id;

    /**
     * Order is book, chapter, study progress, study time, player progress, which differs from the
     * field order; the first three are ints, so swaps compile silently.
     */
    public SaveUserStudyProgressLogApi setdata(int book_id,int book_chapter_id,int study_progress,String studytime,float player_progress) {
        this.book_id = book_id;
        this.studytime = studytime;
        this.study_progress = study_progress;
        this.book_chapter_id = book_chapter_id;
        this.player_progress = player_progress;
        return this;
    }
}
