/*
 * Describes a parameterless request to the vip/chkVip endpoint path.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class UserBookVipApi implements IRequestApi {

    @Override
    public String getApi() {
        return "vip/chkVip";
    }
}
