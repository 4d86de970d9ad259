/*
 * Request for user/emailLogin. setEmail takes the email, code and invite_code plus device_model,
 * device_name and version in one call, in field order, and returns this for chaining.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 邮箱登录
 */
public class EmsLoginApi implements IRequestApi {

    private String email;
    private String code;
    private String invite_code;
    private String device_model;
    private String device_name;
    private String version;


    public EmsLoginApi setEmail(String email,String code,String invite_code,String device_model,String device_name,String version) {
        this.email = email;
        this.code = code;
        this.invite_code = invite_code;
        this.device_model = device_model;
        this.device_name = device_name;
        this.version = version;
        return this;
    }

    @Override
    public String getApi() {
        return "user/emailLogin";
    }
}
