/*
 * Request with no parameters that targets author/getMp4Sign.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class CreationMp4Sign implements IRequestApi {

    @Override
    public String getApi() {
        return "author/getMp4Sign";
    }
}
