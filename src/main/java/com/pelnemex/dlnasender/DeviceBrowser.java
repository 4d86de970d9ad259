/*
 * Shared holder of the bound UPnP service, its registry listener and the app's device listeners.
 * DlnaSenderService fills these on binding and clears them on reset, and convertUri() turns bare
 * paths into full addresses.
 */
package com.pelnemex.dlnasender;

import android.text.TextUtils;

import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;

import java.util.ArrayList;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.registry.RegistryListener;

/**
 * Device search on the bound UPnP service: the registry listener that relays its events and the
 * app's device listeners they reach.
 */
public final class DeviceBrowser {
    public AndroidUpnpService upnpService;
    RegistryListener registryListener;
    public final ArrayList<DLNARegistryListener> deviceListeners = new ArrayList<>();

    boolean isServiceNull() {
        return upnpService == null;
    }

    /**
     * Released once the UPnP service went away (network lost or service unbound).
     */
    boolean isReleased() {
        return registryListener == null;
    }

    /**
     * Addresses with a scheme go to the receiver as they are; a bare path is put under baseUrl,
     * the address this device serves its own files from, when one is set.
     */
    static String convertUri(String baseUrl, String uri) {
        // E.g. baseUrl B with "a.mp4" gives B + "/a.mp4", and "/a.mp4" gives the same without a
        // double slash. An empty uri or baseUrl returns uri unchanged.
        if (TextUtils.isEmpty(uri) || TextUtils.isEmpty(baseUrl) || uri.contains("://")) {
            return uri;
        }
        return baseUrl + (uri.startsWith("/") ? uri : "/" + uri);
    }

    public static final class Holder {
        public static final DeviceBrowser INSTANCE = new DeviceBrowser();
    }
}
