/*
 * Read-only holder for one feedback entry; the screenshot list and reply text are returned exactly
 * as stored, so callers handle a null list or an empty reply themselves.
 */
package com.belbedor.learn.ui.mine.feedback.bean;

import java.util.List;

/**
 * One of my feedback entries: the text, its screenshots and the reply (empty until answered).
 */
public class FeedBackBean {

    private String content;
    private List<String> image_arr;
    private String reply_text;

    public String getContent() {
        return content;
    }

    public List<String> getImage_arr() {
        return image_arr;
    }

    public String getReply_text() {
        return reply_text;
    }
}
