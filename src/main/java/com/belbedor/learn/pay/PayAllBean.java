/*
 * Gson-filled reply; wxPayBean is read from a key of that exact name, holding a nested WxPayBean.
 */
package com.belbedor.learn.pay;

/**
 * 微信支付下单结果: the order number and the WeChat prepay parameters.
 */
public class PayAllBean {

    private String order_sn;
    private WxPayBean wxPayBean;

    public String getOrder_sn() {
        return order_sn;
    }

    public WxPayBean getWxPayBean() {
        return wxPayBean;
    }
}
