/*
 * Holds two string values, each read and replaced through its own getter and setter without
 * checks; both start as null.
 */
package com.belbedor.learn.databean;

public class AppRefererBean {

    private String user_abc;
    private String user_re_be;

    public String getUser_abc() {
        return user_abc;
    }

    public void setUser_abc(String user_abc) {
        this.user_abc = user_abc;
    }

    public String getUser_re_be() {
        return user_re_be;
    }

    public void setUser_re_be(String user_re_be) {
        this.user_re_be = user_re_be;
    }
}
