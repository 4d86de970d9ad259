package com.belbedor.learn.databean;

/**
 * Posted when the player moves to another chapter, so the study tabs reload for it.
 */
public class SwitchChaptersEvent {
    private final int bookId;
    private final int chapterId;
    private final boolean isDlna;

    public SwitchChaptersEvent(int bookId, int chapterId, boolean isDlnaOpen) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.isDlna = isDlnaOpen;
    }

    public int getBookId() {
        return bookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    /** Whether casting is on for the new chapter. */
    public boolean isDlna() {
        return isDlna;
    }
}
