/*
 * Carries a single int mode from poster to subscribers; the practice fragment reads it to switch
 * its layout.
 */
package com.belbedor.learn.ui.listen.bean;

/**
 * The practice mode was switched; type is the new mode.
 */
public class ListenModelEvent {
    private int type;

    public ListenModelEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
