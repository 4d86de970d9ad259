/*
 * Describes a request to author/delChapter carrying the book_chapter_ids string set through
 * setData, which returns this for chaining.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class CreationChapterDeleteApi implements IRequestApi {
    private String book_chapter_ids ;
    public CreationChapterDeleteApi setData(String book_chapter_ids){
        this.book_chapter_ids=book_chapter_ids;
        return this;
    }
    @Override
    public String getApi() {
        return "author/delChapter";
    }
}
