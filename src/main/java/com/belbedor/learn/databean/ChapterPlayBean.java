/*
 * Pairs one chapter's VideoYuanwenApi.Data with the chapter list from CatalogApi so that both
 * travel as a single object. The constructor sets both fields, and setters can replace them.
 */
package com.belbedor.learn.databean;

import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;

import java.util.List;

public class ChapterPlayBean {
    private VideoYuanwenApi.Data chapterBean;
    private List<CatalogApi.Entity> list;

    /**
     * Stores both references as given, without copies or null checks.
     */
    public ChapterPlayBean(VideoYuanwenApi.Data chapterBean, List<CatalogApi.Entity> list) {
        this.chapterBean = chapterBean;
        this.list = list;
    }

    public VideoYuanwenApi.Data getChapterBean() {
        return chapterBean;
    }

    public void setChapterBean(VideoYuanwenApi.Data chapterBean) {
        this.chapterBean = chapterBean;
    }

    public List<CatalogApi.Entity> getList() {
        return list;
    }

    public void setList(List<CatalogApi.Entity> list) {
        this.list = list;
    }
}
