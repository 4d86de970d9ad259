/*
 * Request to delete the note whose id was given to setId; id stays 0 if setId is never called.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 删除笔记
 */
public class Mp3DelNoteApi implements IRequestApi {

    @Override
    public String getApi() {
        return "mp3/delNote";
    }

    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
