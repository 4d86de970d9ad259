/*
 * Wraps one CreationBookBean so it can be posted and received as an event object; setData can
 * replace the bean.
 */
package com.belbedor.learn.databean;

/**
 * <pre>
 *     desc   : 书籍创建事件
 * </pre>
 */
public class CreationBookEvent {

    private CreationBookBean data;

    public CreationBookEvent(CreationBookBean data) {
        this.data = data;
    }

    public CreationBookBean getData() {
        return data;
    }

    public void setData(CreationBookBean data) {
        this.data = data;
    }
}
