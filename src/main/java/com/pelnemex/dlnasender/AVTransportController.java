/*
 * Holds the two result paths shared by every AVTransport action callback. notifySuccess() forwards
 * success to the caller, while handleFailure() picks an error code from the response and the
 * action name, logs it and forwards it.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

/**
 * Turns the receiver's answer to an action into the sender's result codes: 3103 no answer, 3108
 * the media address was refused, 3104 the seek target was refused, 3109 another action was
 * refused, 3102 the request itself failed.
 */
abstract class AVTransportController {

    final void notifySuccess(DLNAControlCallback callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    static void handleFailure(AVTransportController transport, ActionInvocation invocation, UpnpResponse response,
                              String msg, DLNAControlCallback callback) {
        String action = invocation == null || invocation.getAction() == null ? "" : invocation.getAction().getName();
        int code;
        // Checks run in order: no response at all, then any status other than 500 or no failure
        // object, then the action name. E.g. a 500 with a failure on Seek gives 3104, while a 404
        // on Seek gives 3102.
        if (response == null) {
            code = 3103;
        } else if (response.getStatusCode() != 500 || invocation.getFailure() == null) {
            code = 3102;
        } else if (action.equals("SetAVTransportURI")) {
            code = 3108;
        } else if (action.equals("Seek")) {
            code = 3104;
        } else {
            code = 3109;
        }
        WXCastLog.e("h", action + " failure " + code + ": " + msg + " (" + transport.getClass().getSimpleName() + ")");
        if (callback != null) {
            callback.onFailure(invocation, code, msg);
        }
    }
}
