/*
 * Parameterless request whose path is the bare string CreateResApi.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class PostCreateApi implements IRequestApi {

    @Override
    public String getApi() {
        return "CreateResApi";
    }



}
