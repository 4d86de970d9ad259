/*
 * Success and failure each write one log line under DLNAController.TAG, failure with its code and
 * message. Outputs are dropped and nothing reaches the caller.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.model.action.ActionInvocation;

/**
 * Stop before a new media address is set on the receiver; the outcome is only logged.
 */
final class LoadingMediaUrl implements DLNAControlCallback {

    @Override
    public void onSuccess(ActionInvocation invocation) {
        WXCastLog.d(DLNAController.TAG, "LoadingMediaUrl stop success");
    }

    @Override
    public void onFailure(ActionInvocation invocation, int errorCode, String errorMsg) {
        WXCastLog.e(DLNAController.TAG, "LoadingMediaUrl stop failure " + errorCode + ": " + errorMsg);
    }

    @Override
    public void onReceived(ActionInvocation invocation, Object... outputs) {
    }
}
