/*
 * Returns a full https URL rather than a relative path like the other request objects.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class TransalitionAPi implements IRequestApi {
    @Override
    public String getApi() {
        return "https://fanyi-api.baidu.com/api/trans/vip/translate";
    }

}
