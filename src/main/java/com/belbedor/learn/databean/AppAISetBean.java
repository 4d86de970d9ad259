/*
 * Holds a single int flag, is_hidden_ai, behind a plain getter and setter.
 */
package com.belbedor.learn.databean;

public class AppAISetBean {
    private int is_hidden_ai;

    public int getIs_hidden_ai() {
        return is_hidden_ai;
    }

    public void setIs_hidden_ai(int is_hidden_ai) {
        this.is_hidden_ai = is_hidden_ai;
    }
}
