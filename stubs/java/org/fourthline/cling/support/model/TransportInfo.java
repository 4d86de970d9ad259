// Stand-in for Cling's TransportInfo: a renderer's transport state and speed.
package org.fourthline.cling.support.model;

public class TransportInfo {
    private final TransportState currentTransportState;
    private final String currentSpeed;

    /**
     * Unlike Cling's, it keeps no transport status and has no speed getter.
     */
    public TransportInfo(TransportState currentTransportState, String currentSpeed) {
        this.currentTransportState = currentTransportState;
        this.currentSpeed = currentSpeed;
    }

    public TransportState getCurrentTransportState() {
        return currentTransportState;
    }

    @Override
    public String toString() {
        return "(TransportInfo) " + currentTransportState + " speed " + currentSpeed;
    }
}
