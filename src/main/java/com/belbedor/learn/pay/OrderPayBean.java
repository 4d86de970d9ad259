/*
 * Gson-filled reply whose field names match the server's keys; all three values, the money
 * included, arrive as strings.
 */
package com.belbedor.learn.pay;

/**
 * 下单结果: the order the server created, before it is paid.
 */
public class OrderPayBean {

    private String order_id;
    private String order_sn;
    private String order_money;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_money() {
        return order_money;
    }
}
