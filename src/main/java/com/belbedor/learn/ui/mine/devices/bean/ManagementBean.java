/*
 * Read-only holder for one logged-in device: a numeric id, the model and name strings, and a
 * creation-time string, each exposed through its own getter with no setters.
 */
package com.belbedor.learn.ui.mine.devices.bean;

/**
 * A device logged in to the account, with the model and name it sent at login.
 */
public class ManagementBean {

    private int id;
    private String device_model;
    private String device_name;
    private String createtime_text;

    public int getId() {
        return id;
    }

    public String getDevice_model() {
        return device_model;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }
}
