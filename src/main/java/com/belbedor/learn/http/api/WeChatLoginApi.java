/*
 * Request for the WeChat login call; the six fields are filled in one step by setData and sent
 * under their field names.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 微信登录
 */
public class WeChatLoginApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/wechatLogin";
    }

    private String unionid;
    private String openid;
    private String invite_code;
    private String device_model;
    private String device_name;
    private String version;

    /**
     * Sets every field at once and returns this request, so the call chains straight into the
     * EasyHttp request builder.
     */
    public WeChatLoginApi setData(String unionid, String openid, String invite_code, String device_model,
                                  String device_name, String version) {
        this.unionid = unionid;
        this.openid = openid;
        this.invite_code = invite_code;
        this.device_model = device_model;
        this.device_name = device_name;
        this.version = version;
        return this;
    }
}
