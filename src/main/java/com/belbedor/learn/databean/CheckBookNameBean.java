/*
 * Carries one int result, is_check_result, read and written through a plain getter and setter.
 */
package com.belbedor.learn.databean;

public class CheckBookNameBean {

    private int is_check_result;

    public int getIs_check_result() {
        return is_check_result;
    }

    public void setIs_check_result(int is_check_result) {
        this.is_check_result = is_check_result;
    }
}
