/*
 * Request for user/getNoticeInfo keyed by one notice_id field.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

//消息详情
public class MessageDetailApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/getNoticeInfo";
    }

    private int notice_id;

    public MessageDetailApi setData( int notice_id) {
        this.notice_id = notice_id;
        return this;
    }

    /**
     * getPage and setPage read and write notice_id, the same field setData sets; there is no
     * separate page value.
     */
    public int getPage() {
        return notice_id;
    }

    public void setPage(int notice_id) {
        this.notice_id = notice_id;
    }
}
