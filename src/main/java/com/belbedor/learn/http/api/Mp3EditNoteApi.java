/*
 * Request that replaces the content of one note; id is 0 and content null until their setters run.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 修改笔记
 */
public class Mp3EditNoteApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mp3/editNote";
    }

    private int id;
    private String content;

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
