/*
 * One shared context slot, set by each BaseDLNAController constructor and null until the first one
 * runs.
 */
package com.pelnemex.dlnasender;

import android.content.Context;

/**
 * The application context the sender was set up with, for code that has no context of its own.
 */
final class ContextProvider {
    Context context;

    Context getContext() {
        return context;
    }

    static final class Holder {
        static final ContextProvider INSTANCE = new ContextProvider();
    }
}
