/*
 * Builds, once in the constructor, a local UPnP MediaServer device named after Build.MODEL. It has
 * a ContentDirectory service (Browse, Search) and a ConnectionManager service (GetProtocolInfo),
 * and getDevice() hands out that same instance every time.
 */
package com.pelnemex.dlnasdk.dms;

import android.content.Context;
import android.os.Build;

import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.UDAServiceId;

/**
 * This phone offered on the network as a media server: a local device with the ContentDirectory
 * and ConnectionManager services, named after the phone's model.
 */
public class MediaServerDevice {
    private final LocalDevice device;

    public MediaServerDevice(Context context) {
        // Unlike the renderer, this name is fixed to the model and never read from the settings.
        device = new LocalDevice(new DeviceType("schemas-upnp-org", "MediaServer", 1), new DeviceDetails(Build.MODEL),
                new Service(new UDAServiceId("ContentDirectory"), "Browse", "Search"),
                new Service(new UDAServiceId("ConnectionManager"), "GetProtocolInfo"));
    }

    public LocalDevice getDevice() {
        return device;
    }
}
