/*
 * Asks the server for WeChat payment parameters for an order. setdata fills order id, pay type and
 * method in one call and returns this so calls can chain.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 微信支付下单: the WeChat prepay parameters of an order.
 */
public class PayWeChatApi implements IRequestApi {

    @Override
    public String getApi() {
        return "pay/wechat";
    }

    private String order_id;
    private String pay_type;
    private String method;

    public PayWeChatApi setdata(String order_id, String pay_type, String method) {
        this.order_id = order_id;
        this.pay_type = pay_type;
        this.method = method;
        return this;
    }
}
