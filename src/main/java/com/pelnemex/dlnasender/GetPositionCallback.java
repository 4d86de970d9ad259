/*
 * Relays a GetPosition result to the owning DLNAController. A received cling PositionInfo is
 * wrapped in the API PositionInfo bean, logged, and passed to callbackSuccess. A failure or a null
 * argument array goes to callbackFailure under the same "GetPosition" action name, and onSuccess
 * does nothing.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.PositionInfo;

/**
 * 实时接收播放进度
 */
public final class GetPositionCallback implements DLNAControlCallback {

    public final DLNAController player;

    public GetPositionCallback(DLNAController player) {
        this.player = player;
    }

    @Override
    public final void onSuccess(ActionInvocation actionInvocation) {

    }

    @Override
    public final void onFailure(ActionInvocation actionInvocation, int errorCode, String errorMsg) {
        player.callbackFailure("GetPosition", errorCode, errorMsg);
    }

    @Override
    public final void onReceived(ActionInvocation actionInvocation, Object... obj) {
        if (obj == null) {
            // A null argument array is reported as a failure with code 3103 rather than a
            // position.
            player.callbackFailure("GetPosition", 3103, "obj is null!!!");
            return;
        }
        // Only the first argument is read, and it must be a cling PositionInfo; an empty array or
        // another type throws here instead of reaching callbackFailure.
        PositionInfo info = (PositionInfo) obj[0];
        com.pelnemex.dlnasender.api.bean.PositionInfo info1 = new com.pelnemex.dlnasender.api.bean.PositionInfo(info);
        WXCastLog.d("q", "getPositionInfo onReceived:" + info1.getRelTime());
        player.callbackSuccess("GetPosition", info1);
    }

}
