/*
 * Holds in one shared instance the bound UPnP service and two picked devices, which other classes
 * read and write directly. The context comes from Utils.getApp() on each call.
 */
package com.pelnemex.dlnasdk.application;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.pelnemex.dlnasdk.dmp.DeviceItem;

import org.fourthline.cling.android.AndroidUpnpService;

/**
 * The DLNA module's hold on the app: its context, the bound UPnP service and the devices picked
 * (a media server and a renderer).
 */
public class DLNAApplication {
    private static final DLNAApplication INSTANCE = new DLNAApplication();

    public AndroidUpnpService upnpService;
    public DeviceItem deviceItem;
    public DeviceItem dmrDeviceItem;

    public static DLNAApplication getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return Utils.getApp();
    }
}
