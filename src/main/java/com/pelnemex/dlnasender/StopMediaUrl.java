/*
 * Callback for the receiver's stop action at the end of a cast. It only writes the outcome to the
 * log under DLNAController's tag and reports nothing to the app.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.model.action.ActionInvocation;

/**
 * Stop at the end of a cast; the outcome is only logged, the local state is already reset.
 */
final class StopMediaUrl implements DLNAControlCallback {

    @Override
    public void onSuccess(ActionInvocation invocation) {
        WXCastLog.d(DLNAController.TAG, "StopMediaUrl stop success");
    }

    @Override
    public void onFailure(ActionInvocation invocation, int errorCode, String errorMsg) {
        WXCastLog.e(DLNAController.TAG, "StopMediaUrl stop failure " + errorCode + ": " + errorMsg);
    }

    /**
     * A stop returns no values, so nothing is done with the outputs.
     */
    @Override
    public void onReceived(ActionInvocation invocation, Object... outputs) {
    }
}
