/*
 * Request with no parameters that targets author/getMp3Sign.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class CreationMp3Sign implements IRequestApi {

    @Override
    public String getApi() {
        return "author/getMp3Sign";
    }
}
