/*
 * Parameterless request that only names the user/getKeywordsList endpoint.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class GetKeyWordsListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/getKeywordsList";
    }





}
