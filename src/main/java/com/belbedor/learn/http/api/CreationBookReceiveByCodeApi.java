/*
 * Describes a request to book_share/receiveByCode carrying the code field set through setData,
 * which returns this for chaining.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class CreationBookReceiveByCodeApi implements IRequestApi {
    private String code;
    public CreationBookReceiveByCodeApi setData(String code){
        this.code = code;
        return this;
    }
    @Override
    public String getApi() {
        return "book_share/receiveByCode";
    }
}
