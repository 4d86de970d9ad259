/*
 * Describes a parameterless request to the admin_set/getText endpoint path.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class AppProtocolApi implements IRequestApi {

    @Override
    public String getApi() {
        return "admin_set/getText";
    }
}
