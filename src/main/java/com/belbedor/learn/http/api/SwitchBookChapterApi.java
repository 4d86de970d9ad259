/*
 * Request object for the chapter-switch endpoint; its three int fields are sent as parameters.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class SwitchBookChapterApi implements IRequestApi {

    private int book_chapter_id;
    private int sort;
    private int type;

    /**
     * Arguments come as id, type, sort, not in field order; swapping the two ints still compiles.
     */
    public SwitchBookChapterApi setParams(int book_chapter_id,int type,int sort){
        this.book_chapter_id = book_chapter_id;
        this.type = type;
        this.sort = sort;
        return this;
    }

    @Override
    public String getApi() {
        return "new_book/switchChapterDetail";
    }

}
