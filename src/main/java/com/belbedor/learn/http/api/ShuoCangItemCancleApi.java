/*
 * Request for mp3/delSentence that picks what to remove through which of vtt_id and
 * book_chapter_id each setter fills or clears.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 取消收藏
 */
public class ShuoCangItemCancleApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mp3/delSentence";
    }

    private int vtt_id;
    private int book_chapter_id;

    /**
     * Clears book_chapter_id to 0, so only vtt_id holds a non-zero id afterward.
     */
    public ShuoCangItemCancleApi setSentenceParams(int vtt_id) {
        this.vtt_id = vtt_id;
        this.book_chapter_id = 0;
        return this;

    }

    /**
     * Mirror of setSentenceParams: vtt_id is forced to 0 and only the chapter id remains.
     */
    public ShuoCangItemCancleApi setBookChapterParams(int book_chapter_id) {
        this.vtt_id = 0;
        this.book_chapter_id = book_chapter_id;
        return this;

    }

    /**
     * Sets both ids with no zeroing; for example (12, 3) leaves vtt_id 12 and book_chapter_id 3.
     */
    public ShuoCangItemCancleApi setChapterParams(int vtt_id,int book_chapter_id) {
        this.vtt_id = vtt_id;
        this.book_chapter_id = book_chapter_id;
        return this;

    }


}
