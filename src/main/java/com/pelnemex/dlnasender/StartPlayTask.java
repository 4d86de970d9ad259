/*
 * Starts a cast as a chain. After the receiver and AVTransport checks it sends SetAVTransportURI
 * through SetUriCallback, and only on success calls controller.play() with the same
 * StartPlayCallback. A failed check or a refused address goes straight to StartPlayCallback, so
 * Play is never sent after a failed address step. The metadata sent with the address is built from
 * the media's name, id and type.
 */
package com.pelnemex.dlnasender;

import android.text.TextUtils;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

/**
 * Hands the receiver the media address with its DIDL metadata, then starts playback. The result
 * of both steps goes to StartPlayCallback.
 */
final class StartPlayTask implements Runnable {
    final DLNAController controller;
    final MediaInfo.MediaUrl mediaUrl;

    StartPlayTask(DLNAController controller, MediaInfo.MediaUrl mediaUrl) {
        this.controller = controller;
        this.mediaUrl = mediaUrl;
    }

    @Override
    public void run() {
        StartPlayCallback startCallback = new StartPlayCallback(this);
        // Each check reports to startCallback and ends the task, so a missing receiver (3103) or
        // service (3107) means no action is sent.
        if (controller.isDeviceUnavailable(startCallback)) {
            return;
        }
        Service service = controller.device.findService(controller.avTransportServiceId);
        if (controller.isServiceUnavailable(service, startCallback)) {
            return;
        }
        DLNAControlCallback uriCallback = new DLNAControlCallback() {
            @Override
            public void onSuccess(ActionInvocation invocation) {
                controller.play(startCallback);
            }

            @Override
            public void onFailure(ActionInvocation invocation, int errorCode, String errorMsg) {
                startCallback.onFailure(invocation, errorCode, errorMsg);
            }

            @Override
            public void onReceived(ActionInvocation invocation, Object... outputs) {
            }
        };
        // uriCallback is also passed to execute(), so a missing UPnP service (3101) reaches
        // startCallback through its onFailure.
        controller.execute(new SetUriCallback(controller, service, mediaUrl.getUri(), metadata(), uriCallback), uriCallback);
    }

    /**
     * DIDL-Lite item whose id is the media id, so a later position report tells whether the
     * receiver still plays this item.
     */
    private String metadata() {
        MediaInfo info = controller.findMediaInfo(mediaUrl);
        // A missing media info or an empty name gives an empty title.
        String name = info == null || TextUtils.isEmpty(info.getMediaName()) ? "" : info.getMediaName();
        Constant.MediaType type = mediaUrl.getMediaType();
        // AUDIO and PIC get their own class and MIME type; any other type, null included, is sent
        // as a video item with video/mp4.
        String upnpClass = type == Constant.MediaType.AUDIO ? "audioItem.musicTrack"
                : type == Constant.MediaType.PIC ? "imageItem.photo" : "videoItem";
        String mime = type == Constant.MediaType.AUDIO ? "audio/mpeg"
                : type == Constant.MediaType.PIC ? "image/jpeg" : "video/mp4";
        // The title and address are HTML-encoded so characters such as & or < keep the XML well
        // formed.
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"" + mediaUrl.getMediaID() + "\" parentID=\"0\" restricted=\"1\">"
                + "<title>" + TextUtils.htmlEncode(name) + "</title>"
                + "<upnp:class>object.item." + upnpClass + "</upnp:class>"
                + "<res protocolInfo=\"http-get:*:" + mime + ":*\">" + TextUtils.htmlEncode(mediaUrl.getUri()) + "</res>"
                + "</item></DIDL-Lite>";
    }
}
