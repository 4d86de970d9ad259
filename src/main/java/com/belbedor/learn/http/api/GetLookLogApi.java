/*
 * Parameterless request that only names the book/getLookLog endpoint.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class GetLookLogApi implements IRequestApi {

    @Override
    public String getApi() {
        return "book/getLookLog";
    }


}
