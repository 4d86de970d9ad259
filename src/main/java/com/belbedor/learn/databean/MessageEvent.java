/*
 * Immutable except that word stays null after the one-argument constructor, so a receiver should
 * read getWord() only for codes sent together with a text.
 */
package com.belbedor.learn.databean;

/**
 * An app-wide EventBus message: a code (message) and, for some codes, a text (word).
 */
public class MessageEvent {
    private final int message;
    private String word;

    public MessageEvent(int message) {
        this.message = message;
    }

    public MessageEvent(int message, String word) {
        this.message = message;
        this.word = word;
    }

    public int getMessage() {
        return message;
    }

    public String getWord() {
        return word;
    }
}
