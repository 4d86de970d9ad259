/*
 * Request for book_chapter/getBookChapterAllWordsNew carrying a page, a book_chapter_id and a
 * words_cat_id.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ChapterWordsApi implements IRequestApi {

    /**
     * If setData is never called, page stays 1 while both ids stay 0.
     */
    private int page=1;
    private int book_chapter_id;
    private int words_cat_id;

    public ChapterWordsApi setData(int page,int book_chapter_id, int words_cat_id) {

        this.page = page;
        this.book_chapter_id = book_chapter_id;
        this.words_cat_id = words_cat_id;
        return this;
    }

    @Override
    public String getApi() {
        return "book_chapter/getBookChapterAllWordsNew";
    }
}
