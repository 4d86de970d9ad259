/*
 * Runs the AVTransport GetTransportInfo action on a receiver's service and passes the result to a
 * DLNAControlCallback. A TransportInfo goes to onReceived, and a failure goes through the shared
 * AVTransportController.handleFailure together with the controller.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.model.TransportInfo;

/**
 * Reads the receiver's transport state; the TransportInfo goes to the callback's onReceived.
 */
final class TransportInfoActionCallback extends GetTransportInfo {
    private final BaseDLNAController controller;
    private final DLNAControlCallback callback;

    TransportInfoActionCallback(BaseDLNAController controller, Service service, DLNAControlCallback callback) {
        super(service);
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void received(ActionInvocation invocation, TransportInfo transportInfo) {
        // The TransportInfo is the only output, so the callback finds it as outputs[0]; onSuccess
        // is never called for this action.
        callback.onReceived(invocation, transportInfo);
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
        AVTransportController.handleFailure(controller, invocation, response, msg, callback);
    }
}
