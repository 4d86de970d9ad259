/*
 * All fields are final, so an event cannot change after it is posted. position indexes the book's
 * chapter list, as in getChapter_list().get(position) on the IndepthBookBean whose id equals
 * bookId.
 */
package com.belbedor.learn.databean;

/**
 * Posted while an in-depth chapter plays: the book, the chapter's index in the book and the progress in percent.
 */
public class IndepthProgressEvent {
    private final int bookId;
    private final int position;
    private final int progress;

    public IndepthProgressEvent(int bookId, int position, int progress) {
        this.bookId = bookId;
        this.position = position;
        this.progress = progress;
    }

    public int getBookId() {
        return bookId;
    }

    public int getPosition() {
        return position;
    }

    public int getProgress() {
        return progress;
    }
}
