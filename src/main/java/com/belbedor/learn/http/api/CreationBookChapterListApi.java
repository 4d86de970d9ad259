/*
 * Request for author/getBookChapterList that pages through one book's chapters, with book_id, page
 * and sort set together by setData.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class CreationBookChapterListApi implements IRequestApi {

    private int book_id;//小说或者图书的id
    private int page;//分页
    private int sort;//排序

    public CreationBookChapterListApi setData(int book_id, int page,int sort) {

        this.book_id = book_id;
        this.page = page;
        this.sort = sort;
        return this;
    }

    @Override
    public String getApi() {
        return "author/getBookChapterList";
    }
}
