/*
 * Builds the local UPnP MediaRenderer device standing for this phone, named from SettingManager at
 * construction, with AVTransport and RenderingControl services listing their actions. updateName()
 * rebuilds the device under the new name. When a UPnP service is bound, it also swaps the device
 * in that service's registry.
 */
package com.pelnemex.dlnasdk.dmr;

import android.content.Context;

import com.pelnemex.dlnasdk.application.DLNAApplication;
import com.pelnemex.dlnasdk.manager.SettingManager;

import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.UDAServiceId;

/**
 * This phone offered on the network as a media renderer under the name set for it: a local device
 * with the AVTransport and RenderingControl services.
 */
public class MediaRendererDevice {
    private LocalDevice device;

    /**
     * @param players number of players the renderer drives (this app has one)
     */
    public MediaRendererDevice(int players, Context context) {
        device = create(SettingManager.getInstance().getRenderName());
    }

    /**
     * Shared by the constructor and updateName(), so both build the same device type and services
     * and differ only in the name.
     */
    private static LocalDevice create(String name) {
        return new LocalDevice(new DeviceType("schemas-upnp-org", "MediaRenderer", 1), new DeviceDetails(name),
                new Service(new UDAServiceId("AVTransport"), "SetAVTransportURI", "Play", "Pause", "Stop", "Seek",
                        "GetPositionInfo", "GetTransportInfo"),
                new Service(new UDAServiceId("RenderingControl"), "SetVolume", "GetVolume"));
    }

    public LocalDevice getDevice() {
        return device;
    }

    /**
     * A new name is a new device on the network: the old one leaves the registry, the renamed joins.
     */
    public void updateName(String name) {
        LocalDevice renamed = create(name);
        // With no service bound only the field changes, and the renamed device is not added to any
        // registry here.
        if (DLNAApplication.getInstance().upnpService != null) {
            DLNAApplication.getInstance().upnpService.getRegistry().removeDevice(device);
            DLNAApplication.getInstance().upnpService.getRegistry().addDevice(renamed);
        }
        device = renamed;
    }
}
