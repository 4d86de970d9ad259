/*
 * Wraps a Cling device for list display. Equality and hash follow the device alone, so items with
 * different labels but the same device are equal.
 */
package com.pelnemex.dlnasdk.dmp;

import android.text.TextUtils;

import org.fourthline.cling.model.meta.Device;

/**
 * A device in a device list, with the labels it is shown with; two items of the same device are
 * equal.
 */
public class DeviceItem {
    private final Device device;
    private final String[] label;

    public DeviceItem(Device device, String... label) {
        this.device = device;
        this.label = label;
    }

    public Device getDevice() {
        return device;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceItem && ((DeviceItem) o).device.equals(device);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }

    @Override
    public String toString() {
        // With no labels this shows the device's display string; otherwise the labels are joined
        // by spaces, e.g. "A", "B" gives "A B".
        return label.length == 0 ? device.getDisplayString() : TextUtils.join(" ", label);
    }
}
