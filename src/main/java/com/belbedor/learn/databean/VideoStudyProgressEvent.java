package com.belbedor.learn.databean;

/**
 * Posted when the study progress of a chapter (id) of a book changes, so the chapter lists update it.
 */
public class VideoStudyProgressEvent {
    private final int id;
    private final int bookId;
    private final int progress;

    public VideoStudyProgressEvent(int id, int bookId, int progress) {
        this.id = id;
        this.bookId = bookId;
        this.progress = progress;
    }

    public int getId() {
        return id;
    }

    public int getBookId() {
        return bookId;
    }

    public int getProgress() {
        return progress;
    }
}
