package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 发送短信验证码: event names what the code is for (login, register, resetpwd, changemobile).
 */
public class GetSmsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "sms/send";
    }

    private String mobile;
    private String event;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
