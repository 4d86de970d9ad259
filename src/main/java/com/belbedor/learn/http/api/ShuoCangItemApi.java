/*
 * Request for mp3/addSentence with two modes chosen by the setter used: a sentence with its texts,
 * times and vtt id, or a whole book chapter.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 收藏
 */
public class ShuoCangItemApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mp3/addSentence";
    }

    private String en_sentence;
    private String zh_sentence;
    private int book_id;
    private String start_second;
    private String end_second;
    private int vtt_id;
    private int book_chapter_id;
    private int type;

    public ShuoCangItemApi setSentenceParams(String en_sentence, String zh_sentence,int book_id,String start_second,String end_second,int vtt_id, int book_chapter_id) {
        this.en_sentence = en_sentence;
        this.zh_sentence = zh_sentence;
        this.book_id = book_id;
        this.start_second = start_second;
        this.end_second = end_second;
        this.vtt_id = vtt_id;
        this.book_chapter_id = book_chapter_id;
        // type 0 marks the sentence mode; both setters write type, so whichever is called last
        // decides the mode.
        this.type = 0;
        return this;

    }

    /**
     * Sets type 1 but leaves the sentence fields as they were, so an object reused after
     * setSentenceParams still carries the old sentence texts, times and vtt id.
     */
    public ShuoCangItemApi setBookChapterParams(int book_id, int book_chapter_id) {
        this.book_id = book_id;
        this.book_chapter_id = book_chapter_id;
        this.type = 1;
        return this;

    }



}
