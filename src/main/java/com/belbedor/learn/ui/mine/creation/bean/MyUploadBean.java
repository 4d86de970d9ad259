/*
 * Data holder for a single name string, exposed read-only through getName.
 */
package com.belbedor.learn.ui.mine.creation.bean;

/**
 * An upload-centre tag; only its name is shown.
 */
public class MyUploadBean {

    private String name;

    public String getName() {
        return name;
    }
}
