/*
 * Describes a request to new_follow_along/getFollowAlongRes carrying follow_along_id, set through
 * setData, which returns this for chaining.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class FollowAlongResApi  implements IRequestApi {

    private int follow_along_id;
    public FollowAlongResApi setData( int follow_along_id){
        this.follow_along_id = follow_along_id ;
        return this;
    }
    @Override
    public String getApi() {
        return "new_follow_along/getFollowAlongRes";
    }
}
