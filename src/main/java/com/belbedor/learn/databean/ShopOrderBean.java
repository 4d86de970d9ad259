/*
 * Getter-only holder; status is a primitive int, so a missing status reads as 0, the same as
 * unpaid.
 */
package com.belbedor.learn.databean;

/**
 * 商城订单: its status (0 = unpaid) and the buyer's mobile.
 */
public class ShopOrderBean {

    private int status;
    private String user_mobile;

    public int getStatus() {
        return status;
    }

    public String getUser_mobile() {
        return user_mobile;
    }
}
