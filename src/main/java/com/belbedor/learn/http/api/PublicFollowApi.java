/*
 * Request for follow_along/publicFollow; unlike the setter-built requests, its one id is fixed at
 * construction and has no setter.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class PublicFollowApi implements IRequestApi {

    @Override
    public String getApi() {
        return "follow_along/publicFollow";
    }

    private int follow_along_id;

    public PublicFollowApi(int follow_along_id) {
        this.follow_along_id = follow_along_id;
    }



}
