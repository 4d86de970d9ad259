/*
 * Immutable event object carrying one int plan kind, set once in the constructor and read through
 * its getter.
 */
package com.belbedor.learn.ui.listen.bean;

/**
 * A study plan was added: type 0 a book plan, type 1 a word book plan.
 */
public class ListenAddPlanEvent {
    private int type;

    public ListenAddPlanEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
