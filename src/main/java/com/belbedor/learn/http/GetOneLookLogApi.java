/*
 * Describes a parameterless request to the book/getIndexLookLog endpoint path.
 */
package com.belbedor.learn.http;

import com.hjq.http.config.IRequestApi;

public class GetOneLookLogApi  implements IRequestApi {
    @Override
    public String getApi() {
        return "book/getIndexLookLog";
    }
}
