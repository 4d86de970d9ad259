/*
 * Request for author/chapterWeigh carrying a string of ids and a change_id, both set together by
 * setData.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class CreationChapterWeighApi implements IRequestApi {

    private String ids;//id集合
    private int change_id;//换位id

    public CreationChapterWeighApi setData(String ids, int change_id) {

        this.ids = ids;
        this.change_id = change_id;
        return this;
    }

    @Override
    public String getApi() {
        return "author/chapterWeigh";
    }
}
