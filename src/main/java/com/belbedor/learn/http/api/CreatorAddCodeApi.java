/*
 * Request with no parameters that targets author/getRechargeList.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class CreatorAddCodeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "author/getRechargeList";
    }
}
