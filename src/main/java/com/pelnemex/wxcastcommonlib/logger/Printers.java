/*
 * Passes tagged lines to android.util.Log through one Adapter per Printers instance, with one
 * method per level.
 */
package com.pelnemex.wxcastcommonlib.logger;

import android.util.Log;

/**
 * Where CastLogger's lines go: its adapter writes each line to the Android log at its level.
 */
public final class Printers {
    private final Adapter adapter = new Adapter();

    public Adapter getAdapter() {
        return adapter;
    }

    public static final class Adapter {
        /**
         * trace and verbose both write at Log.v, so their lines cannot be told apart in the log.
         */
        public void trace(String tag, String msg) {
            Log.v(tag, msg);
        }

        public void verbose(String tag, String msg) {
            Log.v(tag, msg);
        }

        public void debug(String tag, String msg) {
            Log.d(tag, msg);
        }

        public void info(String tag, String msg) {
            Log.i(tag, msg);
        }

        public void warn(String tag, String msg) {
            Log.w(tag, msg);
        }

        public void error(String tag, String msg) {
            Log.e(tag, msg);
        }
    }
}
