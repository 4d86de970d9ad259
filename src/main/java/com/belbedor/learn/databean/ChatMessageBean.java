/*
 * Has setters only; role and content reach the server by serialising the private fields into the
 * request body.
 */
package com.belbedor.learn.databean;

/**
 * One message of a chat-completions request: who speaks ("user") and what.
 */
public class ChatMessageBean {
    private String role;
    private String content;

    public void setRole(String role) {
        this.role = role;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
