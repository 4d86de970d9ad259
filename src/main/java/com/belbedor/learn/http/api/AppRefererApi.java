/*
 * Request for safe/getCList68 that has no parameter fields; the map passed to setHeaders is marked
 * @HttpHeader, so its entries go out as request headers.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;

import java.util.HashMap;

public class AppRefererApi implements IRequestApi {

    @HttpHeader
    private HashMap<String, String> headers;
 
    public AppRefererApi  setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
        return this;
    }

    @Override
    public String getApi() {
        return "safe/getCList68";
    }
}
