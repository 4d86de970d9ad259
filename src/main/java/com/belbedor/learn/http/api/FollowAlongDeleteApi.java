/*
 * Request for follow_along/delFollowAlong; the ids travel as one String field, so callers hand
 * over a prepared string rather than a list.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class FollowAlongDeleteApi implements IRequestApi {

    @Override
    public String getApi() {
        return "follow_along/delFollowAlong";
    }
    private String  follow_along_ids;

    public FollowAlongDeleteApi setData(String  follow_along_ids) {
        this.follow_along_ids = follow_along_ids;
        return this;
    }



}
