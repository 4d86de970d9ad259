/*
 * Immutable one-field message: the word id is fixed at construction and only read afterwards.
 */
package com.belbedor.learn.ui.word.bean;

/**
 * Asks the word-card screen to play the voice of the word with this id.
 */
public class WordCardPlayEvent {

    private final int id;

    public WordCardPlayEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
