/*
 * Request for goods/pay carrying four strings: order id, pay type, sign and method.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ShopApi implements IRequestApi {

    @Override
    public String getApi() {
        return "goods/pay";
    }

    private String  order_id;
    private String  pay_type;
    private String  sign;
    private String  method;

    /**
     * Takes them in that order and checks none of them for null or emptiness.
     */
    public ShopApi setData(String  order_id, String  pay_type, String  sign, String  method ) {
        this.order_id = order_id;
        this.pay_type = pay_type;
        this.sign = sign;
        this.method = method;
        return this;
    }


}
