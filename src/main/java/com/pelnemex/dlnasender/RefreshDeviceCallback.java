/*
 * Cling action callback that refreshDevices uses to check that a device still answers
 * GetCurrentTransportActions. Success only logs the device name. Failure removes the device from
 * the controller's registry, using the remote or local overload that matches its type.
 */
package com.pelnemex.dlnasender;

import static com.pelnemex.dlnasender.DLNAController.TAG;

import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;

public final class RefreshDeviceCallback
        extends ActionCallback {

    public final Device device;

    public final DLNAController controller;

    public RefreshDeviceCallback(DLNAController controller, ActionInvocation actionInvocation, Device device) {
        super(actionInvocation);
        this.controller = controller;
        this.device = device;
    }

    @Override
    public void success(ActionInvocation invocation) {
        WXCastLog.d(TAG, "success device:" + device.getDetails().getFriendlyName());
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation,
                        String defaultMsg) {
        WXCastLog.e(TAG, "failure device:" + device.getDetails().getFriendlyName() + ", " + operation + ", " + defaultMsg);
        if (device instanceof RemoteDevice) {
            controller.upnpService.getRegistry().removeDevice((RemoteDevice) device);
        }
        if (device instanceof LocalDevice) {
            controller.upnpService.getRegistry().removeDevice((LocalDevice) device);
        }
    }
}
