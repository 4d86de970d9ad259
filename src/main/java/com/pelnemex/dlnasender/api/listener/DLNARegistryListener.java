/*
 * Turns Cling registry events into device lists for the app. Each add or remove takes the
 * registry's full device set and wraps it twice into new DeviceInfo lists: once unfiltered and
 * once limited to AVTransport devices. The two lists go to the overridable hooks, which do nothing
 * by default.
 */
package com.pelnemex.dlnasender.api.listener;

import com.pelnemex.dlnasender.api.bean.DeviceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.types.UDAServiceId;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

/**
 * Registry listener of the app: every device added or removed gives the whole device list again,
 * once for all devices and once for the renderers (devices with an AVTransport service) alone.
 */
public abstract class DLNARegistryListener extends DefaultRegistryListener {

    public void onDeviceChanged(List<DeviceInfo> list) {
    }

    public void onRenderDeviceChanged(List<DeviceInfo> list) {
    }

    /**
     * Final, so both hooks always receive lists built from the same device set.
     */
    public final void onDeviceChanged(Collection<Device> devices) {
        onDeviceChanged(toDeviceInfos(devices, false));
        onRenderDeviceChanged(toDeviceInfos(devices, true));
    }

    public static List<DeviceInfo> toDeviceInfos(Collection<Device> devices, boolean renderersOnly) {
        List<DeviceInfo> list = new ArrayList<>();
        for (Device device : devices) {
            // A device counts as a renderer only when it has an AVTransport service.
            if (!renderersOnly || device.findService(new UDAServiceId("AVTransport")) != null) {
                list.add(new DeviceInfo(device));
            }
        }
        return list;
    }

    @Override
    public void deviceAdded(Registry registry, Device device) {
        // A subclass that overrides deviceAdded or deviceRemoved without calling super gets no
        // lists for that event.
        onDeviceChanged(registry.getDevices());
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        onDeviceChanged(registry.getDevices());
    }
}
