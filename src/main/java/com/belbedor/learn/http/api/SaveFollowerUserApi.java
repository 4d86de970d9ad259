package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 关注 / 取消关注: the same call toggles following the user with this id.
 */
public class SaveFollowerUserApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/saveFollower";
    }

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
