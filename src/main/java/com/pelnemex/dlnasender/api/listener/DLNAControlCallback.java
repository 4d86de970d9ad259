/*
 * Reports the result of one receiver action. TransportInfoActionCallback, for instance, passes its
 * TransportInfo to onReceived as the first output.
 */
package com.pelnemex.dlnasender.api.listener;

import org.fourthline.cling.model.action.ActionInvocation;

/**
 * Outcome of one action sent to the receiver: done, failed with a code, or values it returned.
 */
public interface DLNAControlCallback {

    void onSuccess(ActionInvocation invocation);

    void onFailure(ActionInvocation invocation, int errorCode, String errorMsg);

    void onReceived(ActionInvocation invocation, Object... outputs);
}
