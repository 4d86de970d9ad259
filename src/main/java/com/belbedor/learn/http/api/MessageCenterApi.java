/*
 * Requests one page of the notice list; setData stores the page number and returns this so calls
 * can chain.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

//消息列表
public class MessageCenterApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/getNoticeList";
    }

    private int page;

    public MessageCenterApi setData(int page) {
        this.page = page;
        return this;
    }
}
