/*
 * Request that sets a chapter id and a pdf string together through setData, which returns this for
 * chaining.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class UpdatePdfApi implements IRequestApi {

    private int book_chapter_id;
    private String pdf;

    public UpdatePdfApi setData(int book_chapter_id,String pdf){
        this.book_chapter_id = book_chapter_id;
        this.pdf = pdf;
        return this;
    }

    @Override
    public String getApi() {
        return "new_book/updatePdf";
    }
}
