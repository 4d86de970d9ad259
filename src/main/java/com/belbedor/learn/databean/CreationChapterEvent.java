/*
 * Carries a type and, for type 2, the renamed CreationChapterBean. The one-argument constructor
 * leaves data null, because type 1 needs no chapter.
 */
package com.belbedor.learn.databean;

/**
 * <pre>
 *     desc   : 章节修改事件: type 1 = chapters added (reload the list), 2 = one chapter renamed (data)
 * </pre>
 */
public class CreationChapterEvent {

    private int type;
    private CreationChapterBean data;

    public CreationChapterEvent(int type) {
        this.type = type;
    }

    public CreationChapterEvent(int type, CreationChapterBean data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public CreationChapterBean getData() {
        return data;
    }
}
