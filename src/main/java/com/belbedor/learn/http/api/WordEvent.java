/*
 * Immutable value object: both fields are fixed by the constructor and only read afterwards, so
 * one event can go to many receivers.
 */
package com.belbedor.learn.http.api;

/**
 * Posted when a word (id) changes state: status 4 collected, 5 no longer collected; other codes
 * are study states.
 */
public class WordEvent {
    private final int id;
    private final int status;

    public WordEvent(int id, int status) {
        this.id = id;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
