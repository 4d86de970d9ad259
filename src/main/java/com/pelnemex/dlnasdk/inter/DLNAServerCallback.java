/*
 * Neither call takes arguments; each call alone carries the event.
 */
package com.pelnemex.dlnasdk.inter;

/**
 * Told when this phone's renderer appears on the network and when it leaves.
 */
public interface DLNAServerCallback {

    void dmrStartSuc();

    void dmrStopSuc();
}
