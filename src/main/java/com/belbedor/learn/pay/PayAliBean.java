/*
 * Fields are filled by Gson from keys of the same names; the class has only getters.
 */
package com.belbedor.learn.pay;

/**
 * 支付宝下单结果: the order number and the signed order string for the Alipay SDK.
 */
public class PayAliBean {

    private String order_sn;
    private String response;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getResponse() {
        return response;
    }
}
