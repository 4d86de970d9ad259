/*
 * Request for mp3/addNote that carries where a note belongs (book, chapter and vtt ids), the vtt
 * text and the note content.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 说标 vip 音标 添加笔记
 */
public class Mp3AddNoteApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mp3/addNote";
    }

    private int book_id;
    private int book_chapter_id;
    private int vtt_id;
    private String vtt_body;
    private String content;

    /**
     * Arguments go book, chapter, vtt id, vtt text, content; the three ints are not checked
     * against each other, so their order matters at each call site.
     */
    public Mp3AddNoteApi setdata(int book_id,int book_chapter_id,int vtt_id,String vtt_body,String content) {
        this.vtt_id = vtt_id;
        this.book_chapter_id = book_chapter_id;
        this.book_id = book_id;
        this.content = content;
        this.vtt_body = vtt_body;
        return this;
    }
}
