/*
 * Sends the SetVolume action with the given level to the receiver's service. A success is reported
 * through the controller's notifySuccess, and a failure through the same
 * AVTransportController.handleFailure path as the transport actions, so the caller's callback sees
 * both in one form.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.SetVolume;

/**
 * The receiver's SetVolume action, its outcome reported to the caller's callback.
 */
final class VolumeActionCallback extends SetVolume {
    private final BaseDLNAController controller;
    private final DLNAControlCallback callback;

    VolumeActionCallback(BaseDLNAController controller, Service service, long newVolume, DLNAControlCallback callback) {
        // The level is passed to SetVolume as given; no range is checked here.
        super(service, newVolume);
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void success(ActionInvocation invocation) {
        controller.notifySuccess(callback);
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
        AVTransportController.handleFailure(controller, invocation, response, msg, callback);
    }
}
