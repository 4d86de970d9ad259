/*
 * Immutable event of three values fixed at construction; the book id is a long while the chapter
 * id and type are ints, so callers must pass matching types.
 */
package com.belbedor.learn.ui.listen.bean;

/**
 * The study data of a chapter (id) of a book (bookId) changed, so lists holding them reload.
 */
public class ListenRefreshEvent {
    private int type;
    private int id;
    private long bookId;

    public ListenRefreshEvent(int type, int id, long bookId) {
        this.type = type;
        this.id = id;
        this.bookId = bookId;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public long getBookId() {
        return bookId;
    }
}
