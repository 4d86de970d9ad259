/*
 * Wraps a Cling device for the app's lists. equals is not overridden, so two wrappers of the same
 * device are unequal.
 */
package com.pelnemex.dlnasender.api.bean;

import org.fourthline.cling.model.meta.Device;

/**
 * A device found on the network, as listed to the app.
 */
public class DeviceInfo {

    private final Device device;

    public DeviceInfo(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }
}
