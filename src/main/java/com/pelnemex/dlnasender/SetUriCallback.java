/*
 * Prepares a SetAVTransportURI action for a given service, URI and metadata, and reports its
 * outcome to a DLNAControlCallback through AVTransportController. Failures go to its static
 * handleFailure together with the invocation and response; successes go to notifySuccess.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;

public final class SetUriCallback extends SetAVTransportURI {
    public final AVTransportController transport;
    public final DLNAControlCallback callback;

    public SetUriCallback(AVTransportController transport, Service service, String uri, String metadata, DLNAControlCallback callback) {
        super(service, uri, metadata);
        this.transport = transport;
        this.callback = callback;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String msg) {
        AVTransportController.handleFailure(this.transport, invocation, upnpResponse, msg, this.callback);
    }

    @Override
    public final void success(ActionInvocation invocation) {
        WXCastLog.i("h", "start success");
        // Cling's own success handling runs first, so the caller is notified only after it has
        // returned.
        super.success(invocation);
        transport.notifySuccess(callback);
    }
}
