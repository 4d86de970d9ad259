/*
 * Request for author/editChapter sending a chapter_id and its new chapter_name, both set by
 * setData.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class CreationEditChapterApi implements IRequestApi {

    private int chapter_id;//章节id
    private String chapter_name;//章节名称

    public CreationEditChapterApi setData(int chapter_id,String chapter_name) {

        this.chapter_id = chapter_id;
        this.chapter_name = chapter_name;
        return this;
    }

    @Override
    public String getApi() {
        return "author/editChapter";
    }
}
