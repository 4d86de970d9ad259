/*
 * Request for goods/getOrderInfo keyed by an order id kept as a String, as in ShopApi, rather than
 * an int.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ShopOrderDetailsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "goods/getOrderInfo";
    }
    private String  order_id;

    public ShopOrderDetailsApi setData(String  order_id) {
        this.order_id = order_id;
        return this;
    }




}
