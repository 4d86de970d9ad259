/*
 * Groups the enums used by the sender's API; the class has no instances.
 */
package com.pelnemex.dlnasender.api;

/**
 * Values the DLNA sender reports and takes: the receiver's play state, the list loop mode, the
 * media type of a url and the resolution of a media url.
 */
public final class Constant {

    private Constant() {
    }

    public enum State {
        Loading, Play, Pause, Stop, Complete
    }

    public enum ListLoopMode {
        NO_LOOP, LIST_LOOP
    }

    public enum MediaType {
        VIDEO, AUDIO, PIC, UNKNOWN
    }

    /**
     * STD is the only resolution, and MediaUrl has no setter for it, so every url carries STD.
     */
    public enum Resolution {
        STD
    }
}
