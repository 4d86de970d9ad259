package com.belbedor.learn.databean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the translation service's OAuth token request; the token goes on each translation call.
 */
public class BaiduTokenBean {

    /**
     * SerializedName maps the JSON key access_token onto accessToken, so the Java field name can
     * differ from the key.
     */
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
