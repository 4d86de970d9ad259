/*
 * Read-only holder for one feedback category, exposing only its name string.
 */
package com.belbedor.learn.ui.mine.feedback.bean;

/**
 * A feedback category; its name is sent as suggest_style.
 */
public class FeedBackStyleBean {

    private String name;

    public String getName() {
        return name;
    }
}
