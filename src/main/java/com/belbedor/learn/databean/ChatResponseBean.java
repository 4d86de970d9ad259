/*
 * Holds a chat reply's list of ChatChoiceBean choices and its ChatUsageBean usage record, each
 * exposed through a plain getter and setter with no checks.
 */
package com.belbedor.learn.databean;

import java.util.List;

public class ChatResponseBean {

    private List<ChatChoiceBean> choices;
    private ChatUsageBean usage;

    public List<ChatChoiceBean> getChoices() {
        return choices;
    }

    public void setChoices(List<ChatChoiceBean> choices) {
        this.choices = choices;
    }

    public ChatUsageBean getUsage() {
        return usage;
    }

    public void setUsage(ChatUsageBean usage) {
        this.usage = usage;
    }


}
