package com.pelnemex.dlnasdk.inter;

/**
 * Receiver of volume changes sent to this phone's renderer; held by DLNAServerManager for it.
 */
public interface VolumeCallback {
}
