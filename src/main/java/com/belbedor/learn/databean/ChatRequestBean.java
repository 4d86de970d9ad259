/*
 * Has setters only. stream is a primitive, so a request whose setStream is never called goes out
 * with stream false.
 */
package com.belbedor.learn.databean;

import java.util.List;

/**
 * Body of a chat-completions request, sent as JSON: the model, the messages and whether the answer
 * comes streamed.
 */
public class ChatRequestBean {
    private String model;
    private List<ChatMessageBean> messages;
    private boolean stream;

    public void setModel(String model) {
        this.model = model;
    }

    public void setMessages(List<ChatMessageBean> messages) {
        this.messages = messages;
    }

    public void setStream(boolean stream) {
        this.stream = stream;
    }
}
