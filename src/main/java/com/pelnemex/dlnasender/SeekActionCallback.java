/*
 * Wraps Cling's Seek action and its target string, routing success to notifySuccess() and failure
 * to handleFailure() like the other transport actions.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Seek;

/**
 * The receiver's Seek action, its outcome reported to the caller's callback.
 */
final class SeekActionCallback extends Seek {
    private final BaseDLNAController controller;
    private final DLNAControlCallback callback;

    SeekActionCallback(BaseDLNAController controller, Service service, String target, DLNAControlCallback callback) {
        super(service, target);
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void success(ActionInvocation invocation) {
        controller.notifySuccess(callback);
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
        // Because the action is named Seek, a 500 with a failure reports 3104; a missing response
        // still gives 3103.
        AVTransportController.handleFailure(controller, invocation, response, msg, callback);
    }
}
