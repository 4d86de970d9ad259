/*
 * Binds the Cling Android UPnP service through the application context and, once it connects,
 * registers a local media server and/or media renderer as the SettingManager flags allow, then
 * attaches a registry listener for later device changes. One singleton holds the service handle,
 * the renderer list and the local device objects. The inner listener turns Cling registry events
 * into DeviceItem hooks and reports renderer start and stop through the callback when a device's
 * friendly name matches the configured render name. DMRModeConfig decides whether remote devices
 * are listed and searched for or ignored. stopUpnpService expects startUpnpService to have bound
 * the connection first.
 */
package com.pelnemex.dlnasdk.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelnemex.dlnasdk.application.DLNAApplication;
import com.pelnemex.dlnasdk.dmp.DeviceItem;
import com.pelnemex.dlnasdk.dmr.MediaRendererDevice;
import com.pelnemex.dlnasdk.dms.MediaServerDevice;
import com.pelnemex.dlnasdk.inter.DLNAServerCallback;
import com.pelnemex.dlnasdk.inter.VolumeCallback;
import com.pelnemex.dlnasdk.util.DMRModeConfig;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.util.ArrayList;
import java.util.Collection;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

public class DLNAServerManager {
    private final String TAG = "DLNAServerManager";
    private AndroidUpnpService upnpService;
    private ArrayList<DeviceItem> mDevList = new ArrayList<>();
    /**
     * Renderer entries are added by dmrAdded and dropped by dmrRemoved, and the list is emptied at
     * each service connection.
     */
    private ArrayList<DeviceItem> mDmrList = new ArrayList<>();
    private MediaServerDevice mediaServer;
    private MediaRendererDevice mediaRenderer;
    private boolean isDLNABind = false;
    private DLNAServerCallback mCallback;
    private DeviceListListener deviceListRegistryListener;
    private VolumeCallback volumeCallback;
    private volatile boolean isWaitingStart = false;

    /**
     * Holder idiom: the JVM builds INSTANCE once, thread-safely, the first time getInstance
     * touches this class.
     */
    private static class Instance {
        public static final DLNAServerManager INSTANCE = new DLNAServerManager();
    }

    private DLNAServerManager() {

    }

    public static DLNAServerManager getInstance() {
        return Instance.INSTANCE;
    }

    public AndroidUpnpService getUpnpService() {
        return upnpService;
    }

    public VolumeCallback getVolumeCallback() {
        return volumeCallback;
    }

    /**
     * True from onServiceConnected until onServiceDisconnected, and false before the first
     * connection.
     */
    public boolean isServerStart() {
        return upnpService != null;
    }

    public void setDLNAServerCallback(DLNAServerCallback callback) {
        this.mCallback = callback;
    }

    public void setUpnpService(AndroidUpnpService upnpService) {
        this.upnpService = upnpService;
    }

    public void setVolumeCallback(VolumeCallback volumeCallback) {
        this.volumeCallback = volumeCallback;
    }

    /**
     * Binding is asynchronous, so the work happens later in serviceConnection. The listener is
     * stored first because onServiceConnected calls it. A null argument falls back to a plain
     * DeviceListListener that only logs additions. BIND_AUTO_CREATE starts the service if it is
     * not already running.
     */
    public void startUpnpService(DeviceListListener listener) {
        if (listener == null) {
            deviceListRegistryListener = new DeviceListListener();
        } else {
            deviceListRegistryListener = listener;
        }
        DLNAApplication.getInstance().getContext().bindService(
                new Intent(DLNAApplication.getInstance().getContext(), AndroidUpnpServiceImpl.class),
                serviceConnection,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * The mode is read before binding so the connection callback and the listener see the right
     * mode. The sleep blocks the calling thread for one second, and an interruption only ends the
     * wait early.
     */
    public void startUpnpService() {
        // Initialize DMR mode configuration from system properties
        DMRModeConfig.initFromSystemProperties();
        WXCastLog.d(TAG, "DMR Mode: " + DMRModeConfig.getModeDescription());

        // delay 1s
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            // Ignore sleep interruption
        }

        startUpnpService(null);
    }

    /**
     * When the renderer setting is on, local devices are taken out of the registry before
     * unbinding. Clearing mediaServer lets the next connection create a fresh server.
     */
    public void stopUpnpService() {
        if (SettingManager.getInstance().getRenderOn()) {
            if (upnpService != null && upnpService.getRegistry() != null) {
                upnpService.getRegistry().removeAllLocalDevices();
            }
        }

        if (serviceConnection != null) {
            DLNAApplication.getInstance().getContext().unbindService(serviceConnection);
            mediaServer = null;
        }
    }

    /**
     * Pushes the current render-name setting to the local renderer. It does nothing until a
     * connection with the renderer setting on has created one.
     */
    public void updateDevice() {
        if (mediaRenderer != null) {
            mediaRenderer.updateName(SettingManager.getInstance().getRenderName());
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Emptied so that a reconnect does not keep entries from the previous session.
            mDevList.clear();
            mDmrList.clear();
            upnpService = (AndroidUpnpService) service;
            // The same handle is published on DLNAApplication for code that reads it there.
            DLNAApplication.getInstance().upnpService = upnpService;
            WXCastLog.d(TAG, "Connected to UPnP Service");
            // if servers on
            // Define the server as device
            if (mediaServer == null) {
                // A server is created only if none survives from an earlier connection and the DMS
                // setting is on.
                if (SettingManager.getInstance().getDmsOn()) {
                    try {
                        mediaServer = new MediaServerDevice(DLNAApplication.getInstance().getContext());
                        // Adding demo devices
                        upnpService.getRegistry().addDevice(mediaServer.getDevice());
                        DeviceItem ds = new DeviceItem(mediaServer.getDevice());
                        deviceListRegistryListener.deviceAdded(ds);
                    } catch (Exception e) {
                        WXCastLog.d(TAG, "Creating demo device failed:" + e.toString());
                        // Returning here skips the renderer, the listener registration and the
                        // search for this connection.
                        return;
                    }
                }
            }

            if (SettingManager.getInstance().getRenderOn()) {
                //Add DMR
                WXCastLog.d(TAG, "add DMR");
                // A new renderer is built on every connection while the setting is on. dmrAdded
                // puts it in mDmrList and fires dmrStartSuc when its friendly name equals the
                // configured render name.
                mediaRenderer = new MediaRendererDevice(1, DLNAApplication.getInstance().getContext());
                upnpService.getRegistry().addDevice(mediaRenderer.getDevice());
                DeviceItem dmr = new DeviceItem(mediaRenderer.getDevice());
                deviceListRegistryListener.dmrAdded(dmr);
            }

            // DMR-only mode: Only process local devices, ignore remote devices
            if (DMRModeConfig.isControlPointEnabled()) {
                WXCastLog.d(TAG, "Full UPnP mode: Discovering existing remote devices");
                // Catches devices already in the registry before the listener is attached. Only
                // devices whose type is MediaServer in the schemas-upnp-org namespace are
                // reported.
                Collection<Device> devices = upnpService.getRegistry().getDevices();
                for (Device device : devices) {
                    if (device.getType().getNamespace().equals("schemas-upnp-org") && device.getType().getType().equals("MediaServer")) {
                        DeviceItem dmsItem = new DeviceItem(device, device.getDetails().getFriendlyName(),
                                device.getDisplayString(), "(REMOTE) " + device.getType().getDisplayString());
                        deviceListRegistryListener.deviceAdded(dmsItem);
                    }
                }
            } else {
                WXCastLog.d(TAG, "DMR mode: Skipping remote device discovery - only local DMR device");
            }

            // Listen for future device changes
            upnpService.getRegistry().addListener(deviceListRegistryListener);
            // Search asynchronously for all devices, they will respond soon
            // Only search for remote devices if control point functionality is enabled
            if (DMRModeConfig.isControlPointEnabled()) {
                WXCastLog.d(TAG, "Full UPnP mode: Starting control point search");
                upnpService.getControlPoint().search();
            } else {
                WXCastLog.d(TAG, "DMR mode: Control point search disabled - only responding to search requests");
            }

            // Selects the first renderer app-wide only if nothing is selected yet. In this method,
            // only the dmrAdded call above adds to mDmrList, after the clear at the start.
            if (mDmrList != null && mDmrList.size() > 0 && (DLNAApplication.getInstance().dmrDeviceItem == null)) {
                DLNAApplication.getInstance().dmrDeviceItem = mDmrList.get(0);
                WXCastLog.d(TAG, "Local DMR device selected - " +
                        mDmrList.get(0).getDevice().getDisplayString());
            }

            // Device selection logic based on DMR mode
            if (DMRModeConfig.isControlPointEnabled()) {
                // Full UPnP mode: Allow remote device selection
                if (mDevList != null && mDevList.size() > 0 && DLNAApplication.getInstance().deviceItem == null) {
                    DLNAApplication.getInstance().deviceItem = mDevList.get(0);
                    WXCastLog.d(TAG, "Remote device selected - " +
                            mDevList.get(0).getDevice().getDisplayString());
                }
            } else {
                // DMR-only mode: Only local DMR device is available
                WXCastLog.d(TAG, "DMR mode: Only local DMR device available");
            }

            WXCastLog.d(TAG, "serviceConnection over！");
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            WXCastLog.d(TAG, "onServiceDisconnected");
            // Only the handle is dropped. The device lists and the local device objects stay as
            // they were.
            upnpService = null;
        }
    };

    /**
     * Cling calls the overridden registry callbacks below, which turn local and remote devices
     * into DeviceItems and pass them to the four hooks. A subclass given to startUpnpService can
     * override those hooks.
     */
    public class DeviceListListener extends DefaultRegistryListener {
        public void deviceAdded(final DeviceItem di) {
            WXCastLog.d(TAG, "deviceAdded DeviceItem:" + di);
        }

        public void deviceRemoved(final DeviceItem di) {
            WXCastLog.d(TAG, "deviceRemoved DeviceItem:" + di);
            // dmrStopSuc fires only when the removed device's friendly name equals the configured
            // render name, whether that device is local or remote.
            if (SettingManager.getInstance().getRenderName().equals(di.getDevice().getDetails().getFriendlyName())) {
                if (mCallback != null) {
                    mCallback.dmrStopSuc();
                }
            }
        }

        public void dmrAdded(final DeviceItem di) {
            WXCastLog.d(TAG, "dmrAdded DeviceItem:" + di);
            // Duplicates are skipped according to DeviceItem equality.
            if (!mDmrList.contains(di)) {
                mDmrList.add(di);
            }

            if (SettingManager.getInstance().getRenderName().equals(di.getDevice().getDetails().getFriendlyName())) {
                if (mCallback != null) {
                    mCallback.dmrStartSuc();
                }
            }
        }

        public void dmrRemoved(final DeviceItem di) {
            WXCastLog.d(TAG, "dmrRemoved DeviceItem:" + di);
            if (mDmrList.contains(di)) {
                mDmrList.remove(di);
            }
        }

        @Override
        public void localDeviceAdded(final Registry registry, final LocalDevice device) {
            WXCastLog.d(TAG, "localDeviceAdded:" + device.toString() + device.getType().getType());
            // Every local device, server or renderer, goes to deviceAdded only. The label still
            // carries the "(REMOTE) " prefix.
            DeviceItem dms = new DeviceItem(device, device.getDetails().getFriendlyName(),
                    device.getDisplayString(), "(REMOTE) " + device.getType().getDisplayString());
            deviceAdded(dms);
        }

        @Override
        public void localDeviceRemoved(final Registry registry, final LocalDevice device) {
            WXCastLog.d(TAG, "localDeviceRemoved:" + device.toString() + device.getType().getType());
            deviceRemoved(new DeviceItem(device, device.getDisplayString()));
        }

        @Override
        public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {
            // This callback and the discovery-failed one only log in both modes.
            if (DMRModeConfig.isControlPointEnabled()) {
                WXCastLog.d(TAG, "Full UPnP mode: Remote device discovery started - " +
                        device.getDetails().getFriendlyName());
            } else {
                WXCastLog.d(TAG, "DMR mode: Ignoring remote device discovery started");
            }
        }

        @Override
        public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, Exception ex) {
            if (DMRModeConfig.isControlPointEnabled()) {
                WXCastLog.d(TAG, "Full UPnP mode: Remote device discovery failed - " +
                        device.getDetails().getFriendlyName());
            } else {
                WXCastLog.d(TAG, "DMR mode: Ignoring remote device discovery failed");
            }
        }

        @Override
        public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
            // Only handled when the control point is enabled. A remote MediaServer goes to
            // deviceAdded, a remote MediaRenderer goes to dmrAdded, and other types are ignored.
            // For example, a remote renderer named like the render setting would fire dmrStartSuc.
            if (DMRModeConfig.isControlPointEnabled()) {
                WXCastLog.d(TAG, "Full UPnP mode: Processing remote device added - " +
                        device.getDetails().getFriendlyName());
                // Supports DMS and DMR
                if (device.getType().getNamespace().equals("schemas-upnp-org")
                        && device.getType().getType().equals("MediaServer")) {
                    DeviceItem dms = new DeviceItem(device, device.getDetails().getFriendlyName(),
                            device.getDisplayString(), "(REMOTE) " + device.getType().getDisplayString());
                    deviceAdded(dms);
                }
                if (device.getType().getNamespace().equals("schemas-upnp-org")
                        && device.getType().getType().equals("MediaRenderer")) {
                    DeviceItem dmr = new DeviceItem(device, device.getDetails().getFriendlyName(),
                            device.getDisplayString(), "(REMOTE) " + device.getType().getDisplayString());
                    dmrAdded(dmr);
                }
            } else {
                WXCastLog.d(TAG, "DMR mode: Ignoring remote device added - " +
                        device.getDetails().getFriendlyName());
            }
        }


        @Override
        public void remoteDeviceRemoved(final Registry registry, final RemoteDevice device) {
            if (DMRModeConfig.isControlPointEnabled()) {
                WXCastLog.d(TAG, "Full UPnP mode: Processing remote device removed - " +
                        device.getDetails().getFriendlyName());
                // deviceRemoved runs for every remote removal. Renderers are also taken out of
                // mDmrList below.
                deviceRemoved(new DeviceItem(device, device.getDisplayString()));
                if (device.getType().getNamespace().equals("schemas-upnp-org")
                        && device.getType().getType().equals("MediaRenderer")) {
                    DeviceItem de = new DeviceItem(device, device.getDetails().getFriendlyName(),
                            device.getDisplayString(), "(REMOTE) " + device.getType().getDisplayString());
                    dmrRemoved(de);
                }
            } else {
                WXCastLog.d(TAG, "DMR mode: Ignoring remote device removed - " +
                        device.getDetails().getFriendlyName());
            }
        }


    }


}
