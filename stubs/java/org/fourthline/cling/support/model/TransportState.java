// Stand-in for Cling's TransportState: the AVTransport states, with their UPnP names.
package org.fourthline.cling.support.model;

public enum TransportState {
    /**
     * Cling also defines RECORDING, PAUSED_RECORDING and CUSTOM.
     */
    STOPPED, PLAYING, TRANSITIONING, PAUSED_PLAYBACK, NO_MEDIA_PRESENT;

    public String getValue() {
        return name();
    }
}
