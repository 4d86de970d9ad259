/*
 * Holder of one note; content is the only field with a setter, so it alone can be changed in place
 * after loading.
 */
package com.belbedor.learn.databean;

/**
 * One note of the user on a sentence (mp3/getNoteList): the note, the sentence, where it is from and
 * when it was written (seconds).
 */
public class NoteListBean {
    private int id;
    private String content;
    private String vttBody;
    private String bookName;
    private String chapterName;
    /**
     * A boxed Long in seconds: it can be null, and must be multiplied by 1000 before it is used as
     * milliseconds.
     */
    private Long createtime;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVttBody() {
        return vttBody;
    }

    public String getBookName() {
        return bookName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public Long getCreatetime() {
        return createtime;
    }
}
