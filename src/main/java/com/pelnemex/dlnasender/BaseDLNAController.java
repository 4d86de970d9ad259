/*
 * Holds the sender's connection state (UPnP service, receiver device, cast media and timing) and
 * the checks that run before execute(): receiver present, service present, action offered. play(),
 * stop() and requestPositionInfo() run those checks in that order and then send a Cling action.
 * Each action's success and failure go through notifySuccess() and handleFailure(). A failed check
 * is reported to the callback at once and no action is sent. Subclasses supply stopCast(), which
 * receiverOccupy() calls.
 */
package com.pelnemex.dlnasender;

import android.content.Context;
import android.text.TextUtils;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.dlnasender.api.util.Util;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceId;
import org.fourthline.cling.model.types.UDAServiceId;
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.avtransport.callback.Stop;
import org.fourthline.cling.support.model.PositionInfo;

/**
 * The connected receiver, the media being cast and the plain AVTransport actions on it. A missing
 * receiver, service or action is reported to the action's callback (3103, 3107).
 */
public abstract class BaseDLNAController extends AVTransportController {
    /**
     * Indexed by the number passed to isActionUnavailable(); the order must stay Stop, Play, Pause
     * for stop() (0) and play() (1) to check the right action.
     */
    static final String[] ACTIONS = {"Stop", "Play", "Pause"};

    public AndroidUpnpService upnpService;
    public Device device;
    /**
     * Looked up on the current device for each action, so a device swap takes effect at the next
     * call.
     */
    public final ServiceId avTransportServiceId = new UDAServiceId("AVTransport");
    public final ServiceId renderingControlServiceId = new UDAServiceId("RenderingControl");

    /**
     * The cast's media; findMediaInfo() searches it by media id and falls back to mediaInfo.
     */
    public final List<MediaInfo> mediaInfoList = new ArrayList<>();
    public MediaInfo mediaInfo;
    public MediaInfo.MediaUrl mediaUrl;
    /** When the cast of the list began, and how long it may run in seconds (-1: no limit). */
    public long castStartTime;
    public long castPeriod = -1;
    /** Address this device serves its own files from, when it does. */
    public String baseUrl;

    protected BaseDLNAController(Context context) {
        // Stores the application context rather than the one passed in, so the shared holder never
        // keeps an Activity alive; each new controller overwrites it.
        ContextProvider.Holder.INSTANCE.context = context.getApplicationContext();
    }

    public abstract void stopCast();

    public final void execute(ActionCallback action, DLNAControlCallback callback) {
        // Without a service the action is not sent and the callback gets 3101. With a service, the
        // result arrives later through the action's own success or failure overrides.
        if (upnpService == null) {
            WXCastLog.e(DLNAController.TAG, "execute without upnp service: " + action);
            if (callback != null) {
                callback.onFailure(action.getActionInvocation(), 3101, "upnp service not ready");
            }
            return;
        }
        upnpService.getControlPoint().execute(action);
    }

    public final boolean isDeviceUnavailable() {
        // Needs both a receiver and a bound service; this overload only logs and leaves reporting
        // to the caller.
        if (device == null || upnpService == null) {
            WXCastLog.e(DLNAController.TAG, "no receiver connected");
            return true;
        }
        return false;
    }

    public final boolean isDeviceUnavailable(DLNAControlCallback callback) {
        if (!isDeviceUnavailable()) {
            return false;
        }
        if (callback != null) {
            callback.onFailure(null, 3103, "no receiver connected");
        }
        return true;
    }

    public final boolean isServiceUnavailable(Service service, DLNAControlCallback callback) {
        if (service != null) {
            return false;
        }
        if (callback != null) {
            callback.onFailure(null, 3107, "receiver dont support this service !");
        }
        return true;
    }

    /**
     * @param action index in ACTIONS: 0 Stop, 1 Play, 2 Pause
     */
    public final boolean isActionUnavailable(int action, Service service, DLNAControlCallback callback) {
        // A missing service is reported as 3107 here, so service is non-null past this point.
        if (isServiceUnavailable(service, callback)) {
            return true;
        }
        // E.g. index 2 looks up "Pause"; a receiver without it gets 3107 with the action message
        // instead of the service one.
        if (service.getAction(ACTIONS[action]) != null) {
            return false;
        }
        if (callback != null) {
            callback.onFailure(null, 3107, "receiver dont support this action !");
        }
        return true;
    }

    public final boolean isActionSupported(String action) {
        // Unlike the checks above, this reports nothing and treats a missing device as no support.
        Service service = device == null ? null : device.findService(avTransportServiceId);
        return service != null && service.getAction(action) != null;
    }

    public final boolean isMediaInfoValid(MediaInfo info) {
        // Only the first url is checked for an address.
        return info != null && info.getMediaUrls() != null && !info.getMediaUrls().isEmpty()
                && !TextUtils.isEmpty(info.getMediaUrls().get(0).getUri());
    }

    /**
     * The url of the wanted resolution, else the first one.
     */
    public final MediaInfo.MediaUrl selectMediaUrl(MediaInfo info, Constant.Resolution resolution) {
        // Returns the first url whose resolution equals the wanted one. With no match, index 0 is
        // used, so the list must not be empty, as isMediaInfoValid() requires.
        for (MediaInfo.MediaUrl url : info.getMediaUrls()) {
            if (url.getResolution() == resolution) {
                return url;
            }
        }
        return info.getMediaUrls().get(0);
    }

    public final MediaInfo findMediaInfo(MediaInfo.MediaUrl url) {
        // Looks up the url's media id in mediaInfoList; with no match the current mediaInfo is
        // returned, which may itself be null.
        MediaInfo info = Util.getMediaInfo(mediaInfoList, url.getMediaID());
        return info != null ? info : mediaInfo;
    }

    /**
     * The receiver now plays media another sender gave it: this cast ends without stopping it.
     */
    public final void receiverOccupy() {
        WXCastLog.d(DLNAController.TAG, "receiver occupied by another sender");
        // Ends only this side's cast through the subclass; no Stop is sent to the receiver.
        stopCast();
    }

    public final void play(DLNAControlCallback callback) {
        if (isDeviceUnavailable(callback)) {
            return;
        }
        Service service = device.findService(avTransportServiceId);
        if (isActionUnavailable(1, service, callback)) {
            return;
        }
        // execute() also gets the callback, so a missing UPnP service is reported as 3101.
        execute(new Play(service) {
            @Override
            public void success(ActionInvocation invocation) {
                notifySuccess(callback);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                handleFailure(BaseDLNAController.this, invocation, response, msg, callback);
            }
        }, callback);
    }

    public final void stop(DLNAControlCallback callback) {
        if (isDeviceUnavailable(callback)) {
            return;
        }
        Service service = device.findService(avTransportServiceId);
        if (isActionUnavailable(0, service, callback)) {
            return;
        }
        execute(new Stop(service) {
            @Override
            public void success(ActionInvocation invocation) {
                notifySuccess(callback);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                handleFailure(BaseDLNAController.this, invocation, response, msg, callback);
            }
        }, callback);
    }

    public final void requestPositionInfo(DLNAControlCallback callback) {
        if (isDeviceUnavailable(callback)) {
            return;
        }
        Service service = device.findService(avTransportServiceId);
        if (isServiceUnavailable(service, callback)) {
            return;
        }
        // Positions arrive through received() rather than success() and are passed on as
        // onReceived outputs. Only the service's presence is checked, not the action.
        execute(new GetPositionInfo(service) {
            @Override
            public void received(ActionInvocation invocation, PositionInfo positionInfo) {
                callback.onReceived(invocation, positionInfo);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                handleFailure(BaseDLNAController.this, invocation, response, msg, callback);
            }
        }, callback);
    }
}
