/*
 * Asks for another user's profile page by id; the id is a long, like the ids in the user record.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 他人的用户主页资料
 */
public class OtherUserInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/getUserInfo";
    }

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
