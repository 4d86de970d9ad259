/*
 * Read-only holder of one notice; content, being HTML, has to be rendered as HTML rather than set
 * as plain text.
 */
package com.belbedor.learn.databean;

/**
 * 消息详情: content is HTML.
 */
public class MessageDetailBean {

    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
