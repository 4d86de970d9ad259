/*
 * Receives every result together with its method name, so one callback serves all calls; failures
 * carry codes such as 3103 or 3108.
 */
package com.pelnemex.dlnasender.api.listener;

/**
 * Result of a sender call or a receiver report, named by method ("Play", "Pause", "Stop",
 * "Start", "GetState", "UpdatePosition", ...).
 */
public interface WXDLNAMethodCallback {

    void onSuccess(String method, Object response);

    void onFailure(String method, int errorCode, String errorMsg);
}
