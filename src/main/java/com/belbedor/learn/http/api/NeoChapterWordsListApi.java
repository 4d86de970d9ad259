/*
 * Describes a paged request for a chapter's words at neo/words/getChapterDetail, with page and
 * chapter_id set together by setData.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;

public class NeoChapterWordsListApi implements IRequestServer, IRequestApi {
    private int page ;
    private int chapter_id;
    public NeoChapterWordsListApi setData(int page ,int chapter_id){
        this.page = page;
        this.chapter_id=chapter_id;
        return this;
    }
    /**
     * Because this class implements IRequestServer, it supplies its own fixed host, which is
     * paired with the path from getApi.
     */
    @Override
    public String getHost() {
        return "https://api.learnapp.example/";
    }
    @Override
    public String getApi() {
        return "neo/words/getChapterDetail";
    }
}
