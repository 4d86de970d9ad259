/*
 * Keeps one sender per process. init ties it to an Application and builds a DLNAController;
 * initService binds DlnaSenderService and, once bound, adds a removal watcher to DeviceBrowser's
 * listeners. Every public call reaches the controller through controller(), which first copies
 * DeviceBrowser's current UPnP service onto it. connectDevice probes a receiver with
 * GetTransportInfo and stores it as the controller's device. setDataSource and setMediaList fill
 * the controller's source and record mSourceValid, which startDLNACast checks before sending.
 * Calls made before init find no controller and return without any callback.
 */
package com.pelnemex.dlnasender.api;

import android.app.Application;
import android.text.TextUtils;

import com.pelnemex.dlnasender.DLNAController;
import com.pelnemex.dlnasender.DeviceBrowser;
import com.pelnemex.dlnasender.DlnaSenderService;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.pelnemex.dlnasender.api.listener.WxDlnaSenderInitCallback;
import com.pelnemex.dlnasender.manager.ThreadPoolManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.model.TransportInfo;

/**
 * Entry point of the DLNA sender: set up once with the app's id and secret, then the service is
 * started, receivers are searched and one is connected, a media source is set and controls go to
 * the connected receiver. Every result reaches the registered callbacks by method name. Error
 * codes: 3103 the receiver does not answer (none is connected), 3108 the media address is not
 * valid. Connecting gives 2000 when the receiver answered, 2001 service not started, 2002 not a
 * media renderer, 2003 no answer; a connected receiver leaving the network disconnects with 2004.
 */
public final class DLNASender {

    public interface DLNAInitCallback {
        void onSuccess(int errorCode);

        void onFailure(int errorCode, String errorMsg);
    }

    /**
     * Built eagerly, so getInstance never returns null; init fills it in.
     */
    private static final DLNASender INSTANCE = new DLNASender();

    private Application mApplication;
    private DLNAController mController;
    private DlnaSenderService mService;
    /**
     * Set only in initService's bound callback, and only when the UPnP service exists; init clears
     * it for a new application.
     */
    private boolean mInitFinished;
    /**
     * Result of the last setDataSource or setMediaList; startDLNACast fails with 3108 while it is
     * false.
     */
    private boolean mSourceValid;
    /**
     * The DeviceInfo passed to the last successful connectDevice, handed back in onDisconnect.
     */
    private DeviceInfo mConnected;
    private DLNADeviceConnectListener mConnectListener;

    /** Ends the connection when the connected receiver leaves the registry. */
    private final DLNARegistryListener mConnectionWatcher = new DLNARegistryListener() {
        @Override
        public void deviceRemoved(Registry registry, Device device) {
            // Matched by identity with the controller's device, so the removal of any other device
            // is ignored. This override replaces DLNARegistryListener's own, so no device lists
            // are built here.
            if (mController == null || device != mController.device) {
                return;
            }
            // The cast is stopped and the device cleared before the listener runs, so a call made
            // from onDisconnect finds no receiver and gets 3103.
            mController.stopCast();
            mController.device = null;
            if (mConnectListener != null) {
                mConnectListener.onDisconnect(mConnected, 2004);
            }
            // Cleared only after the listener has run, so onDisconnect still receives the lost
            // device's info.
            mConnected = null;
        }
    };

    private DLNASender() {
    }

    public static DLNASender getInstance() {
        return INSTANCE;
    }

    /**
     * A new application (a new process) replaces the previous set-up.
     */
    public static void init(Application application, String appId, String secret, WxDlnaSenderInitCallback callback) {
        // A missing application, id or secret fails with -1 and leaves the previous set-up
        // untouched.
        if (application == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(secret)) {
            callback.onFail(-1, "app id or secret missing");
            return;
        }
        // The same application passed again keeps the controller, service and connection, and
        // still reports success.
        if (INSTANCE.mApplication != application) {
            INSTANCE.mApplication = application;
            INSTANCE.mController = new DLNAController(application);
            INSTANCE.mService = null;
            INSTANCE.mInitFinished = false;
            INSTANCE.mConnected = null;
        }
        callback.onSuccess();
    }

    /**
     * Binds the UPnP service; done once it is bound.
     */
    public void initService(DLNAInitCallback callback) {
        if (mApplication == null) {
            callback.onFailure(-1, "sender not initialized");
            return;
        }
        // After a successful bind, later calls succeed at once with 0 and bind nothing.
        if (mInitFinished) {
            callback.onSuccess(0);
            return;
        }
        if (mService == null) {
            mService = new DlnaSenderService(mApplication);
        }
        // Each call sets a new onBound, so the binding reports to the callback of the latest call.
        mService.onBound = () -> {
            // Binding alone is not enough: without DeviceBrowser's UPnP service the call fails
            // with -2 and mInitFinished stays false, so a later call tries again.
            if (DeviceBrowser.Holder.INSTANCE.upnpService == null) {
                callback.onFailure(-2, "upnp service not available");
                return;
            }
            mInitFinished = true;
            List<DLNARegistryListener> listeners = DeviceBrowser.Holder.INSTANCE.deviceListeners;
            // The contains check keeps the watcher from being added twice when the service binds
            // again.
            if (!listeners.contains(mConnectionWatcher)) {
                listeners.add(mConnectionWatcher);
            }
            callback.onSuccess(0);
        };
        if (!mService.initLocalService()) {
            // Cleared so that a bind arriving later does not report to a callback that has already
            // received its failure.
            mService.onBound = null;
            callback.onFailure(-2, "upnp service not available");
        }
    }

    public boolean isInitFinished() {
        return mInitFinished;
    }

    /**
     * The controller, on the current UPnP service; null before init.
     */
    private DLNAController controller() {
        // Refreshed on every access, so the controller follows a service that was bound after init
        // or bound again.
        if (mController != null) {
            mController.upnpService = DeviceBrowser.Holder.INSTANCE.upnpService;
        }
        return mController;
    }

    public DLNASender addCallback(WXDLNAMethodCallback callback) {
        DLNAController c = controller();
        // A callback already present is not added twice, so it is not called twice for one result;
        // the sender returns itself either way, for chaining.
        if (c != null && callback != null) {
            synchronized (c.callbackLock) {
                if (!c.callbacks.contains(callback)) {
                    c.callbacks.add(callback);
                }
            }
        }
        return this;
    }

    public void removeCallback(WXDLNAMethodCallback callback) {
        DLNAController c = controller();
        if (c != null) {
            synchronized (c.callbackLock) {
                c.callbacks.remove(callback);
            }
        }
    }

    /**
     * Stored as given; before init there is no controller and the call does nothing, as in
     * setRequestInterval.
     */
    public DLNASender setNeedPositionCallback(boolean need) {
        if (mController != null) {
            mController.needPositionCallback = need;
        }
        return this;
    }

    public DLNASender setRequestInterval(int seconds) {
        if (mController != null) {
            mController.positionIntervalSeconds = seconds;
        }
        return this;
    }

    // ---------------------------------------------------------------- receivers

    /**
     * Searches the network for receivers now, then again every 10 s until stopBrowser.
     */
    public void startBrowser() {
        DLNAController c = controller();
        if (c == null || c.upnpService == null) {
            return;
        }
        c.upnpService.getControlPoint().search();
        c.browsing = true;
        // Submitted only when no refresh is running; even so, the single-thread DLNA_refresh pool
        // would run a second copy only after the first ends.
        if (!c.refreshing) {
            ThreadPoolManager.getInstance("DLNA_refresh").execute(c.refreshRunnable);
        }
    }

    /**
     * Only clears the browsing flag; the DLNA_refresh pool is not cancelled here.
     */
    public void stopBrowser() {
        if (mController != null) {
            mController.browsing = false;
        }
    }

    public List<DeviceInfo> getRenderDeviceList() {
        DeviceBrowser browser = DeviceBrowser.Holder.INSTANCE;
        // Before the service is bound this returns a new empty list, not null.
        if (browser.upnpService == null) {
            return new ArrayList<>();
        }
        // Only devices with an AVTransport service are listed, and each call builds fresh
        // DeviceInfo objects.
        return DLNARegistryListener.toDeviceInfos(browser.upnpService.getRegistry().getDevices(), true);
    }

    public void registerDeviceListener(DLNARegistryListener listener) {
        DLNAController c = controller();
        if (c != null) {
            c.registerDeviceListener(listener);
        }
    }

    public void unregisterListener(DLNARegistryListener listener) {
        // Works on DeviceBrowser's list directly, so it needs neither init nor a controller.
        synchronized (DlnaSenderService.class) {
            DeviceBrowser.Holder.INSTANCE.deviceListeners.remove(listener);
        }
    }

    /**
     * Connected once the receiver answers a transport query; a cast on another receiver ends.
     */
    public void connectDevice(DeviceInfo info, DLNADeviceConnectListener listener) {
        DLNAController c = controller();
        // This check comes first, so without a UPnP service even a null info gives 2001.
        if (c == null || c.upnpService == null) {
            listener.onConnect(info, 2001);
            return;
        }
        Device device = info == null ? null : info.getDevice();
        // A null info and a device without an AVTransport service both end in 2002.
        Service service = device == null ? null : device.findService(c.avTransportServiceId);
        if (service == null) {
            listener.onConnect(info, 2002);
            return;
        }
        // The transport query serves as a probe: its answer shows that the receiver responds, and
        // the TransportInfo itself is not used.
        c.execute(new GetTransportInfo(service) {
            @Override
            public void received(ActionInvocation invocation, TransportInfo transportInfo) {
                // A cast on a different receiver is stopped before the switch; connecting the same
                // receiver again keeps its cast running.
                if (c.device != null && c.device != device) {
                    c.stopDLNA();
                }
                c.device = device;
                mConnected = info;
                mConnectListener = listener;
                listener.onConnect(info, 2000);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                // A failed probe leaves the earlier connection and its listener in place.
                listener.onConnect(info, 2003);
            }
        }, null);
    }

    // ---------------------------------------------------------------- media

    public DLNASender setDataSource(String url, String name) {
        // Wraps the url as the only MediaUrl of a new item, with no mediaID and type UNKNOWN.
        // Passing null as mediaID then selects the first url, which here is the only one.
        MediaInfo.MediaUrl mediaUrl = new MediaInfo.MediaUrl();
        mediaUrl.setUri(url);
        MediaInfo info = new MediaInfo();
        info.setMediaName(name);
        info.setMediaUrls(new ArrayList<>(Collections.singletonList(mediaUrl)));
        return setDataSource(info, null);
    }

    /**
     * One item to cast; the url with mediaID is chosen, else its first url.
     */
    public DLNASender setDataSource(MediaInfo info, String mediaID) {
        DLNAController c = controller();
        if (c != null) {
            // Clearing drops a list set earlier by setMediaList, so a single item never mixes with
            // an old list.
            c.mediaInfoList.clear();
            c.setDataSource(info, mediaID);
            mSourceValid = c.isMediaInfoValid(info);
        }
        return this;
    }

    /**
     * A list to cast from item startIndex on, for at most period seconds (-1: no limit);
     * loopMode 1 starts over after the last item.
     */
    public DLNASender setMediaList(List<MediaInfo> list, String mediaID, long period, int startIndex, int loopMode) {
        DLNAController c = controller();
        if (c == null) {
            return this;
        }
        // A null or empty list sets mSourceValid to false and keeps the previous source and list,
        // so a later startDLNACast fails with 3108.
        mSourceValid = list != null && !list.isEmpty();
        if (!mSourceValid) {
            return this;
        }
        // startIndex is clamped into the list: with 3 items, 5 gives index 2 and -1 gives index 0.
        MediaInfo start = list.get(Math.max(0, Math.min(startIndex, list.size() - 1)));
        for (MediaInfo info : list) {
            // One invalid item marks the whole list invalid, even if it is not the start item.
            mSourceValid &= c.isMediaInfoValid(info);
            // Every other item is set first and the start item last, so the start item is the last
            // source handed to the controller.
            if (info != start) {
                c.setDataSource(info, mediaID);
            }
        }
        c.setDataSource(start, mediaID);
        // The full list, start item included, replaces whatever mediaInfoList holds after the
        // setDataSource calls.
        c.mediaInfoList.clear();
        c.mediaInfoList.addAll(list);
        c.castPeriod = period;
        // The period is counted from this call, not from startDLNACast.
        c.castStartTime = System.currentTimeMillis();
        // Any value other than 1 means no loop.
        c.listLoopMode = loopMode == 1 ? Constant.ListLoopMode.LIST_LOOP : Constant.ListLoopMode.NO_LOOP;
        return this;
    }

    /**
     * Sends the source set last to the connected receiver; "Start" reports the result.
     */
    public void startDLNACast() {
        DLNAController c = controller();
        if (c == null) {
            return;
        }
        // The source is checked before the receiver, so with neither one set the failure is 3108;
        // a valid flag with no controller url also gives 3108.
        if (!mSourceValid || c.mediaUrl == null) {
            c.callbackFailure("Start", 3108, "invalid media address");
        } else if (c.device == null) {
            c.callbackFailure("Start", 3103, "no receiver connected");
        } else {
            c.startPlayUrl(c.mediaUrl);
        }
    }

    /**
     * play, pause and seekTo pass through connected(), which reports 3103 under the method's name
     * when no receiver is connected; once it returns true, mController is not null.
     */
    public void play() {
        if (connected("Play")) {
            mController.pauseOrPlay(true);
        }
    }

    public void pause() {
        if (connected("Pause")) {
            mController.pauseOrPlay(false);
        }
    }

    /**
     * @param seconds position from the start of the media
     */
    public void seekTo(long seconds) {
        if (connected("SeekTo")) {
            mController.seekTo(seconds);
        }
    }

    /**
     * Ends the cast and stops the receiver.
     */
    public void stopDLNA() {
        // Unlike play or pause, it needs no connected receiver and never reports 3103.
        DLNAController c = controller();
        if (c != null) {
            c.stopDLNA();
        }
    }

    /**
     * Before init there is no controller, so this returns false and no callback hears of it.
     */
    private boolean connected(String method) {
        DLNAController c = controller();
        if (c == null) {
            return false;
        }
        if (c.device == null) {
            c.callbackFailure(method, 3103, "no receiver connected");
            return false;
        }
        return true;
    }
}
