/*
 * Paged request for mp3/getNoteList narrowed by vtt, chapter and book ids plus a search string.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 说标 vip 音标 笔记分页列表
 */
public class Mp3GetNoteListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mp3/getNoteList";
    }

    private int page;
    private int vtt_id;
    private int book_chapter_id;
    private int book_id;
    private String search;

    /**
     * Order is page, vtt id, chapter id, book id, search, so the ids run the opposite way from
     * Mp3AddNoteApi.setdata, which starts with the book id.
     */
    public Mp3GetNoteListApi setdata(int page,int vtt_id,int book_chapter_id,int book_id,String search) {
        this.page = page;
        this.vtt_id = vtt_id;
        this.book_chapter_id = book_chapter_id;
        this.book_id = book_id;
        this.search = search;
        return this;
    }
}
