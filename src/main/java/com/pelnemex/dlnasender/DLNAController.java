/*
 * Drives casting to a DLNA/UPnP renderer through the Cling control point. It holds the selected
 * media, playback state, position and volume, and reports each result to the registered
 * WXDLNAMethodCallback listeners under a method name such as "Start", "GetState" or "SeekTo".
 * startPlayUrl stops the renderer, resets local state and posts a StartPlayTask one second later;
 * on success StartPlayCallback calls beginCasting, which sets casting and runs runPositionLoop on
 * the "DLNA_positionInfo" pool. That loop polls position and transport state while casting is
 * true, and stopCast or stopDLNA clears the flag and cancels the pool. Separately, refreshDevices
 * re-searches and probes registry devices every ten seconds while browsing is true.
 */
package com.pelnemex.dlnasender;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.pelnemex.dlnasender.api.util.Util;
import com.pelnemex.dlnasender.manager.ThreadPoolManager;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;
import com.pelnemex.wxcastcommonlib.utils.AESUtils;
import com.pelnemex.wxcastcommonlib.utils.NetWorkUtil;

import java.util.ArrayList;

import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

public final class DLNAController extends BaseDLNAController {
    static final String TAG = "q";

    /**
     * Track timing in seconds; positionEndRunnable resets all three to zero when it declares
     * playback complete.
     */
    public long totalSeconds;
    public long tailSeconds;
    public long elapsedSeconds;
    /**
     * Last Cling position reading, cleared by stopCast, startPlayUrl and beginCasting.
     * isTrackChanged treats a null track URI after a stored non-null one as a track change, and
     * seekRelative prefers this reading's duration as its upper bound.
     */
    public PositionInfo lastPositionInfo;
    public com.pelnemex.dlnasender.api.bean.PositionInfo positionInfo;
    /**
     * Null means nothing has been reported yet for the current cast; runPositionLoop turns null
     * into Loading on its first pass and reports it.
     */
    public Constant.State state;
    public boolean positionReady;

    public int maxVolume = 100;
    public int currentVolume = 30;
    /**
     * callbackSuccess and callbackFailure both walk the listener list while holding this lock, so
     * notifications from different threads run one at a time.
     */
    public final Object callbackLock = new Object();
    public ArrayList<WXDLNAMethodCallback> callbacks = new ArrayList<>();

    /**
     * Loop condition for runPositionLoop. beginCasting starts a loop only when this goes from
     * false to true, which is why startPlayUrl and stopCast reset it to false.
     */
    public boolean casting = false;
    /**
     * When false, beginCasting still sets casting but starts no position polling.
     */
    public boolean needPositionCallback = true;
    /**
     * Pause between polls in runPositionLoop; the default of 2 gives a 2000 ms sleep.
     */
    public int positionIntervalSeconds = 2;
    public boolean refreshing = false;
    public Constant.ListLoopMode listLoopMode = Constant.ListLoopMode.NO_LOOP;
    /**
     * refreshDevices keeps cycling only while this is true and exits on the first pass that finds
     * it false.
     */
    public boolean browsing = false;

    /**
     * True from startPlayUrl until StartPlayCallback finishes. While it is set, isTrackChanged
     * reports no change from metadata, so readings taken during loading are not mistaken for a
     * track switch.
     */
    public boolean pendingStart = false;

    /**
     * Set at the start of startPlayUrl. StartPlayCallback clears it at once on failure, and two
     * seconds after success through clearPauseRequestRunnable.
     */
    public boolean needPauseRequest = false;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * refreshDevices sleeps ten seconds per pass for as long as browsing lasts, so the thread
     * running this runnable stays blocked for that whole time.
     */
    public Runnable refreshRunnable = this::refreshDevices;

    public final Runnable clearPauseRequestRunnable = () -> {
        needPauseRequest = false;
        WXCastLog.d(TAG, "needPauseRequest : false");
    };

    /**
     * Seeds currentVolume from the device's STREAM_MUSIC volume; it keeps the default 30 when no
     * AudioManager is available.
     */
    public DLNAController(Context context) {
        super(context);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * While browsing, each ten-second pass re-adds the browser's registry listener and searches
     * again. It then sends GetCurrentTransportActions to every device that has an AVTransport
     * service, and RefreshDeviceCallback drops the ones that fail. Devices without that service
     * are removed directly. refreshing stays true for the whole run.
     */
    private void refreshDevices() {
        WXCastLog.i(TAG, "refreshDevice");
        if (upnpService != null) {
            refreshing = true;

            //noinspection ConstantConditions
            while (true) {
                if (!browsing) {
                    break;
                }
                // start browsing for devices again
                DeviceBrowser browser = DeviceBrowser.Holder.INSTANCE;
                WXCastLog.i("e", "startBrowser");
                if (!browser.isServiceNull()) {
                    browser.upnpService.getRegistry().addListener(browser.registryListener);
                    browser.upnpService.getControlPoint().search();
                }
                // Removals are collected here and applied after the walk, so the registry's device
                // collection is not changed while it is being iterated.
                ArrayList<Device> removeDevices = new ArrayList<>();
                // Checked again on every pass because the outer check ran only once; a null
                // service ends the loop early and resets refreshing.
                if (upnpService == null) {
                    refreshing = false;
                    WXCastLog.i(TAG, "refreshDevice end, mUpnpService is null");
                    return;
                }
                WXCastLog.d(TAG, "refreshDevice:" + upnpService.getRegistry().getDevices().size());
                for (Device device : upnpService.getRegistry().getDevices()) {
                    Service avTransportService = device.findService(avTransportServiceId);
                    if (avTransportService == null) {
                        removeDevices.add(device);
                    } else {
                        RefreshDeviceCallback refreshCallback = new RefreshDeviceCallback(this,
                                new ActionInvocation(avTransportService.getAction("GetCurrentTransportActions")), device);

                        execute(refreshCallback, null);
                    }
                }
                // The registry's removeDevice has separate overloads for remote and local devices,
                // so each type needs its own cast; a device of neither type stays registered.
                for (Device device : removeDevices) {
                    WXCastLog.d(TAG, "remove device:" + device);
                    if (device instanceof RemoteDevice) {
                        upnpService.getRegistry().removeDevice((RemoteDevice) device);
                    }
                    if (device instanceof LocalDevice) {
                        upnpService.getRegistry().removeDevice((LocalDevice) device);
                    }
                }
                // An interrupt is only logged; the loop carries on and stops only when browsing
                // turns false.
                try {
                    Thread.sleep(10000);//10s
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            refreshing = false;
        }
        WXCastLog.i(TAG, "refreshDevice end");
    }

    /**
     * Checks once whether the renderer supports GetPositionInfo and GetTransportInfo, reporting
     * code 3107 for each one that is missing, and gives up only when both are missing. After a
     * one-second delay it polls whichever queries are supported until casting turns false.
     */
    private void runPositionLoop() {
        WXCastLog.d(TAG, "runPositionThread");
        boolean canUpdatePosition = true;
        boolean canUpdateState = true;
        if (!isActionSupported("GetPositionInfo")) {
            canUpdatePosition = false;
            callbackFailure("UpdatePosition", 3107, "receiver dont support this action !");
        }
        if (!isActionSupported("GetTransportInfo")) {
            canUpdateState = false;
            callbackFailure("GetState", 3107, "receiver dont support this action !");
        }
        if (!canUpdatePosition && !canUpdateState) {
            WXCastLog.e(TAG, "not support getPosition and getState !!!");
            return;
        }
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            WXCastLog.e(e, "runPositionThread error");
            e.printStackTrace();
        }
        while (true) {
            if (!casting) {
                break;
            }
            // With neither a hotspot nor Wi-Fi up, the round reports 3101 and skips polling, but
            // the loop keeps running and checks again after the interval.
            ContextProvider contextProvider = ContextProvider.Holder.INSTANCE;
            if (!NetWorkUtil.isApOn(contextProvider.getContext()) &&
                    !NetWorkUtil.isWifiConnect(contextProvider.getContext())) {
                callbackFailure("UpdatePosition", 3101, "network error");
            } else {
                // First pass after beginCasting: Loading is reported and continue skips the sleep,
                // so the real queries start at once on the next pass.
                if (state == null) {
                    state = Constant.State.Loading;
                    callbackSuccess("GetState", state);
                    // query again right away, without waiting for the interval
                    continue;
                } else {
                    if (canUpdatePosition) {
                        UpdatePositionCallback updatePositionCallback = new UpdatePositionCallback(this);
                        requestPositionInfo(updatePositionCallback);
                    }
                    if (canUpdateState) {
                        GetStateCallback stateCallback = new GetStateCallback(this);
                        // The state query runs only when a device is selected and it offers
                        // AVTransport; otherwise nothing is executed this round.
                        if (!isDeviceUnavailable()) {
                            Service getTransport = device.findService(avTransportServiceId);
                            if (!isServiceUnavailable(getTransport, stateCallback)) {
                                execute(new TransportInfoActionCallback(this, getTransport, stateCallback), stateCallback);
                            }
                        }
                    }
                }
            }
            //noinspection ConstantConditions
            try {
                // Multiplies as long, for example 2 s gives 2000 ms.
                Thread.sleep(positionIntervalSeconds * 1000L);
            } catch (InterruptedException e) {
                WXCastLog.e(e, "runPositionThread error");
                e.printStackTrace();
            }
        }
        WXCastLog.e(TAG, "runPositionThread end");
    }

    /**
     * Each handler is non-null only while its runnable is pending. The runnables clear their own
     * handler, and stopDLNA and startPlayUrl remove the pending callbacks before clearing them.
     */
    public Handler positionHandler = null;
    public Handler stopHandler = null;

    /**
     * Declares playback finished: it zeroes the timing fields, cancels the polling pool and
     * reports Complete. The state guard means a cast already at Complete or Stop is not reported
     * again.
     */
    public final Runnable positionEndRunnable = new Runnable() {
        @Override
        public void run() {
            positionHandler = null;
            if (state != Constant.State.Complete && state != Constant.State.Stop) {
                totalSeconds = 0;
                elapsedSeconds = 0;
                tailSeconds = 0;
                ThreadPoolManager.getInstance("DLNA_positionInfo").cancel();
                state = Constant.State.Complete;
                WXCastLog.d(TAG, "get position play end callback Complete");
                callbackSuccess("GetState", state);
            }
        }
    };

    /**
     * Any earlier task on the pool is cancelled before the new loop is queued, so a restart does
     * not leave an older poller running next to it.
     */
    public final void startPositionTimer() {
        ThreadPoolManager.getInstance("DLNA_positionInfo").cancel();
        ThreadPoolManager.getInstance("DLNA_positionInfo").execute(this::runPositionLoop);
    }

    /**
     * Fires a full stopDLNA unless the state is already Stop, so a cast that is already stopped is
     * not torn down twice.
     */
    public final Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            stopHandler = null;
            WXCastLog.d(TAG, "postStopRunnable");
            if (state != Constant.State.Stop) {
                stopDLNA();
            }
        }
    };


    /**
     * Returns true when the renderer's track URI has gone null after the stored reading had one.
     * It returns false while a start is pending. Otherwise it compares the DIDL item id in the
     * track metadata with the current mediaUrl's media id.
     */
    public static boolean isTrackChanged(DLNAController controller, PositionInfo positionInfo) {
        if (positionInfo.getTrackURI() == null && controller.lastPositionInfo != null && controller.lastPositionInfo.getTrackURI() != null) {
            return true;
        }
        if (controller.pendingStart) {
            return false;
        }
        String trackMetaData = positionInfo.getTrackMetaData();
        if (!TextUtils.isEmpty(trackMetaData)) {
            String subMetaData = trackMetaData;

            int itemIndex = subMetaData.indexOf("<item ");
            if (itemIndex > -1) {
                String itemData = subMetaData.substring(itemIndex);
                // endIndex is the first '>' after "<item ", converted back to an index into the
                // whole string. With no '>' it becomes itemIndex-1, which fails the check below,
                // so trackId stays empty.
                int endIndex = itemData.indexOf(">") + itemIndex;
                itemIndex += 6;
                String trackId = "";
                if (itemIndex < endIndex) {
                    itemData = subMetaData.substring(itemIndex, endIndex);
                    String[] itemValues = itemData.split(" ");
                    for (String value : itemValues) {
                        if (value.startsWith("id=")) {
                            // Example: for metadata "<item id=\"abc\" parentID=\"0\">", the
                            // attribute text splits into id="abc" and parentID="0". substring(4,
                            // length-1) strips the leading id=" and the closing quote, leaving
                            // abc.
                            trackId = value.substring(4, value.length() - 1);
                        }
                    }
                }
                // An empty id or NOT_IMPLEMENTED means the renderer gives no usable id, so no
                // change is inferred.
                if (!TextUtils.isEmpty(trackId) && !trackId.equals("NOT_IMPLEMENTED")) {
                    if (!controller.mediaUrl.getMediaID().equals(trackId)) {
                        WXCastLog.d(TAG, "trackId change");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final boolean playNext() {
        WXCastLog.i(TAG, "playNext");
        // castPeriod of -1 means no limit. Otherwise, with castPeriod 600, 601 seconds after
        // castStartTime refuses to advance.
        if ((System.currentTimeMillis() - castStartTime) / 1000 > castPeriod && castPeriod != -1) {
            WXCastLog.e(TAG, "playNext error mPeriod is over time:" + castPeriod);
            return false;
        }
        // Needs at least two entries. In LIST_LOOP mode the last entry wraps to the first (size 3,
        // index 2 gives 0). Otherwise only a non-last entry advances. Both modes fail when the
        // current media is not in the list, and the current resolution is kept, or STD when there
        // is no current url.
        if (mediaInfoList.size() > 1) {
            int index = mediaInfoList.indexOf(mediaInfo);
            if (listLoopMode == Constant.ListLoopMode.LIST_LOOP) {
                if (index == -1) {
                    WXCastLog.e(TAG, "playNext error mMediaInfo index == -1");
                    return false;
                }
                if (index + 1 < mediaInfoList.size()) {
                    index++;
                } else {
                    index = 0;
                }
                startPlayUrl(selectMediaUrl(mediaInfoList.get(index), mediaUrl != null ? mediaUrl.getResolution() : Constant.Resolution.STD));
                return true;
            }
            if (index != -1 && index + 1 < mediaInfoList.size()) {
                startPlayUrl(selectMediaUrl(mediaInfoList.get(index + 1), mediaUrl != null ? mediaUrl.getResolution() : Constant.Resolution.STD));
                return true;
            }
            WXCastLog.e(TAG, "playNext error mMediaInfo index ：" + index + ", list size:" + mediaInfoList.size());
            return false;
        }
        WXCastLog.e(TAG, "playNext error mediaInfoList.size() == " + mediaInfoList.size());
        return false;
    }

    /**
     * Resets only local cast state and does not contact the renderer. Listeners get Stop only if
     * it was not already the state, and state then becomes null so the next cast starts from
     * scratch.
     */
    public final void stopCast() {
        WXCastLog.i(TAG, "stopCast");
        casting = false;

        lastPositionInfo = null;

        castStartTime = 0;
        castPeriod = -1;
        mediaInfoList.clear();

        mediaInfo = null;

        mediaUrl = null;

        positionReady = false;

        if (state != Constant.State.Stop) {
            callbackSuccess("GetState", Constant.State.Stop);
        }
        state = null;

        ThreadPoolManager.getInstance("DLNA_positionInfo").cancel();
        WXCastLog.i(TAG, "stopCast end");
    }

    /**
     * Pending stop and play-end runnables are removed first so they cannot fire after teardown.
     * Local state is reset before the renderer is told to stop, and an exception from stop is only
     * logged, so the local reset stands either way.
     */
    public final void stopDLNA() {
        WXCastLog.i(TAG, "stopDLNA isCasting:" + casting);
        if (stopHandler != null) {
            stopHandler.removeCallbacks(stopRunnable);
            stopHandler = null;
        }
        if (positionHandler != null) {
            positionHandler.removeCallbacks(positionEndRunnable);
            positionHandler = null;
        }
        stopCast();
        try {
            stop(new StopMediaUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Order matters here. The renderer is stopped with a LoadingMediaUrl and casting is cleared,
     * so beginCasting will start a fresh poller. State goes to Loading, pending runnables and
     * polling are cancelled, and the start flags are raised before StartPlayTask is posted.
     */
    public final void startPlayUrl(MediaInfo.MediaUrl url) {
        stop(new LoadingMediaUrl());
        casting = false;

        lastPositionInfo = null;

        state = Constant.State.Loading;

        castStartTime = 0;
        castPeriod = -1;

        positionReady = false;

        if (stopHandler != null) {
            stopHandler.removeCallbacks(stopRunnable);
            stopHandler = null;
        }
        if (positionHandler != null) {
            positionHandler.removeCallbacks(positionEndRunnable);
            positionHandler = null;
        }
        ThreadPoolManager.getInstance("DLNA_positionInfo").cancel();
        WXCastLog.i(TAG, "start");

        pendingStart = true;
        needPauseRequest = true;
        WXCastLog.d(TAG, "needPauseRequest : true");
        // The actual start runs on the main thread one second later.
        new Handler(Looper.getMainLooper()).postDelayed(new StartPlayTask(this, url), 1000);
    }

    //####################回调相关#####################
    public final void callbackSuccess(String method, Object object) {
        // Logging is skipped for the frequent polling results, UpdatePosition and GetState.
        if (!method.equals("UpdatePosition") && !method.equals("GetState")) {
            WXCastLog.d(TAG, "callbackSuc:" + method);
        }
        if (callbacks == null) {
            return;
        }
        synchronized (callbackLock) {
            // Null entries in the listener list are skipped rather than removed.
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onSuccess(method, object);
                }
            }
        }
    }

    public final void callbackFailure(String method, int errorCode, String errorMsg) {
        WXCastLog.e(TAG, method + ", " + errorCode + ", " + errorMsg);
        if (callbacks == null) {
            return;
        }
        synchronized (callbackLock) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onFailure(method, errorCode, errorMsg);
                }
            }
        }
    }

    //#################controller#########################

    public final void registerDeviceListener(DLNARegistryListener listener) {
        // Returns silently when the browser is released or has no UPnP service. A non-null
        // listener is added and immediately receives the registry's current devices, without
        // waiting for the next change. A null listener is ignored.
        WXCastLog.i(TAG, "registerDeviceListener");
        DeviceBrowser browser = DeviceBrowser.Holder.INSTANCE;
        if (browser.isReleased() || browser.isServiceNull()) {
            return;
        }
        if (listener != null) {
            browser.deviceListeners.add(listener);
            listener.onDeviceChanged(browser.upnpService.getRegistry().getDevices());
        }
    }

    /**
     * currentVolume changes only after the renderer confirms, and the value reported to listeners
     * is the requested one. The int is widened to long for VolumeActionCallback, and without a
     * device or RenderingControl service nothing is sent.
     */
    public final void setCurrentVolume(int volume) {
        WXCastLog.i(TAG, "setCurrentVolume :" + volume);
        long newVolume = volume;
        DLNAControlCallback callback = new DLNAControlCallback() {
            @Override
            public void onSuccess(ActionInvocation invocation) {
                currentVolume = volume;
                callbackSuccess("SetVolume", currentVolume);
            }

            @Override
            public void onFailure(ActionInvocation invocation, int errorCode, String errorMsg) {
                callbackFailure("SetVolume", errorCode, errorMsg);
            }

            @Override
            public void onReceived(ActionInvocation invocation, Object... outputs) {
                //Nothing to do
            }
        };
        if (!isDeviceUnavailable()) {
            //noinspection ConstantConditions
            Service getVolume = device.findService(renderingControlServiceId);
            if (!isServiceUnavailable(getVolume, callback)) {
                execute(new VolumeActionCallback(this, getVolume, newVolume, callback), callback);
            }
        }
    }

    /**
     * Runs only when isMediaInfoValid accepts the input and edits the given MediaUrl objects in
     * place. For each one it encrypts IV and key with AESUtils, resolves the URI against baseUrl,
     * fills in a random id when missing, and infers the type from the URI when it is UNKNOWN. The
     * url whose id equals mediaID becomes current, or the first one when none matches.
     */
    public final void setDataSource(MediaInfo mediaInfo, String mediaID) {
        if (isMediaInfoValid(mediaInfo)) {
            this.mediaInfo = null;
            mediaUrl = null;
            castPeriod = -1;
            for (MediaInfo.MediaUrl mediaUrl : mediaInfo.getMediaUrls()) {
                if (!TextUtils.isEmpty(mediaUrl.getDecryptIV())) {
                    mediaUrl.setDecryptIV(AESUtils.encrypt(mediaUrl.getDecryptIV()));
                }
                if (!TextUtils.isEmpty(mediaUrl.getDecryptKey())) {
                    mediaUrl.setDecryptKey(AESUtils.encrypt(mediaUrl.getDecryptKey()));
                }
                mediaUrl.setUri(DeviceBrowser.convertUri(baseUrl, mediaUrl.getUri()));
                if (TextUtils.isEmpty(mediaUrl.getMediaID())) {
                    mediaUrl.setMediaID(Util.createRandom());
                } else if (mediaID != null && mediaID.equals(mediaUrl.getMediaID())) {
                    this.mediaUrl = mediaUrl;
                }

                if (mediaUrl.getMediaType() == Constant.MediaType.UNKNOWN) {
                    mediaUrl.setMediaType(Util.getType(mediaUrl.getUri()));
                }

            }
            if (this.mediaUrl == null) {
                this.mediaUrl = mediaInfo.getMediaUrls().get(0);
            }
            this.mediaInfo = mediaInfo;

            WXCastLog.d("h", "setDataSource :" + mediaInfo.getMediaName() + ", id:" + this.mediaUrl.getMediaID() + ", resolution:" + this.mediaUrl.getResolution());
        }
    }

    public final void seekTo(long toTime) {
        WXCastLog.i(TAG, "seekTo:" + toTime);
        // Cling's time string is what the Seek action expects, and listeners are given the plain
        // seconds value on success.
        String target = ModelUtil.toTimeString(toTime);
        DLNAControlCallback seekCallback = new DLNAControlCallback() {
            @Override
            public void onSuccess(ActionInvocation invocation) {
                callbackSuccess("SeekTo", toTime);
            }

            @Override
            public void onFailure(ActionInvocation invocation, int errorCode, String errorMsg) {
                callbackFailure("SeekTo", errorCode, errorMsg);
            }

            @Override
            public void onReceived(ActionInvocation invocation, Object... outputs) {
                //Nothing to do
            }
        };
        if (!isDeviceUnavailable()) {
            //noinspection ConstantConditions
            Service seek = device.findService(avTransportServiceId);
            if (!isServiceUnavailable(seek, seekCallback)){
                execute(new SeekActionCallback(this, seek, target, seekCallback), seekCallback);
            }
        }
    }

    /**
     * The offset is taken from the given positionInfo, but the upper bound is checked against
     * lastPositionInfo's duration, or the given positionInfo's when none is stored yet.
     */
    public final void seekRelative(boolean forward, int seconds, PositionInfo positionInfo) {
        if (positionInfo == null) {
            callbackFailure("SeekTo", 3104, "positionInfo is null");
            return;
        }
        // Example: relTime 0:01:40 gives 100. Forward 30 gives 130, which fails with 3104 if the
        // duration is under 130; reaching the duration exactly is allowed. Back 120 gives -20,
        // which also fails.
        long time = ModelUtil.fromTimeString(positionInfo.getRelTime());
        WXCastLog.d(TAG, "getPositionInfo onReceived:" + time);
        long toTime;
        if (forward) {
            toTime = time + seconds;
            if ((lastPositionInfo != null ? lastPositionInfo : positionInfo).getTrackDurationSeconds() < toTime) {
                WXCastLog.e(TAG, "toTime > DurationSeconds ");
                callbackFailure("SeekTo", 3104, "toTime > DurationSeconds");
                return;
            }
        } else {
            toTime = time - seconds;
            if (toTime < 0) {
                WXCastLog.e(TAG, "toTime < 0 ");
                callbackFailure("SeekTo", 3104, "toTime < 0 ");
                return;
            }
        }

        seekTo(toTime);
    }

    public final void pauseOrPlay(final boolean play) {
        WXCastLog.i(TAG, "pauseOrPlay:" + play);
        DLNAControlCallback callback = new DLNAControlCallback() {
            @Override
            public void onSuccess(ActionInvocation invocation) {
                if (play) {
                    callbackSuccess("Play", null);
                } else {
                    callbackSuccess("Pause", null);
                }
            }

            @Override
            public void onFailure(ActionInvocation invocation, int errorCode, String errorMsg) {
                if (play) {
                    callbackFailure("Play", errorCode, errorMsg);
                } else {
                    callbackFailure("Pause", errorCode, errorMsg);
                }
            }

            @Override
            public void onReceived(ActionInvocation invocation, Object... outputs) {
                //Nothing to do
            }
        };
        // Play goes through the base play method. Pause is sent only when a device is selected and
        // its AVTransport service passes isActionUnavailable.
        if (play) {
            play(callback);
        } else {
            if (!isDeviceUnavailable()) {
                //noinspection ConstantConditions
                Service pause = device.findService(avTransportServiceId);
                if (!isActionUnavailable(2, pause, callback)) {
                    execute(new PauseActionCallback(this, pause, callback), callback);
                }
            }
        }
    }


    /**
     * Per-cast reading state is reset on every call. The poller starts only on the false-to-true
     * change of casting, so a repeated call while already casting does not add a second loop.
     */
    public static void beginCasting(DLNAController controller) {
        controller.lastPositionInfo = null;
        controller.state = null;
        controller.positionReady = false;
        if (!controller.casting) {
            controller.casting = true;
            WXCastLog.d(TAG, "startCast needPositionCallback:" + controller.needPositionCallback);
            if (controller.needPositionCallback) {
                controller.startPositionTimer();
            }
        }
    }

}
