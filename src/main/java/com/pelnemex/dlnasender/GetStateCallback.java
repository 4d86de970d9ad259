/*
 * Turns the renderer's transport state into changes of the controller's shared playback state,
 * reading and writing DLNAController fields directly. PLAYING, STOPPED and PAUSED_PLAYBACK each
 * may set player.state and report it through callbackSuccess("GetState", ...). STOPPED also
 * advances the playlist, stops casting, or finishes playback early. It finishes early by
 * cancelling the end-of-track task in positionHandler that UpdatePositionCallback arms, so both
 * callbacks share that handler and the seconds fields. Any exception in onReceived, including a
 * null argument array, is caught and only logged.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.util.Objects;

import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.TransportInfo;

/**
 * 实时接收播放状态
 */
public final class GetStateCallback implements DLNAControlCallback {

    /**
     * Controller whose state, timers and playlist fields this callback reads and changes in place.
     */
    public final DLNAController player;

    public GetStateCallback(DLNAController player) {
        this.player = player;
    }

    @Override
    public final void onSuccess(ActionInvocation actionInvocation) {

    }

    @Override
    public final void onFailure(ActionInvocation actionInvocation, int errorCode, String errorMsg) {
        WXCastLog.e("q", "GetState errorCode:" + errorCode + ", errorMsg:" + errorMsg);
    }

    @Override
    public final void onReceived(ActionInvocation actionInvocation, Object... obj) {
        try {
            // requireNonNull turns a null array into a NullPointerException, which the catch below
            // logs, so a missing result changes nothing.
            TransportInfo info = (TransportInfo) Objects.requireNonNull(obj)[0];
            String state = info.getCurrentTransportState().getValue();
            switch (state) {
                case "PLAYING":
                    // Play is reported only on a change from a known non-Play state; a null state
                    // is left as it is.
                    if (player.state != null && player.state != Constant.State.Play) {
                        // lastPositionInfo must already be set, or the exception is caught and
                        // logged. For example, a track at 100% elapsed or with duration "00:00:00"
                        // keeps the current state.
                        if (player.lastPositionInfo.getElapsedPercent() == 100 || ModelUtil.fromTimeString(player.lastPositionInfo.getTrackDuration()) == 0) {
                            //进度已到末尾或没有总时长时，不切换为播放状态
                        } else {
                            player.state = Constant.State.Play;
                            player.callbackSuccess("GetState", player.state);
                        }
                    }
                    break;
                case "STOPPED":
                    //STOPPED：停止状态
                    if (!player.needPauseRequest) {
                        WXCastLog.d("q", "STOPPED totalTime:" + player.totalSeconds + " currentTime:" + player.elapsedSeconds + " tailDuration:" + player.tailSeconds + "currentState " + player.state);
                        // A null positionHandler means no end-of-track task is pending. Within the
                        // cast period, the next playlist item is tried and stopDLNA runs only if
                        // playNext returns false. The return skips the stop check below.
                        if (player.positionHandler == null) {
                            if (player.mediaInfoList.size() > 0) {
                                // A period of -1 means no limit. Otherwise elapsed whole seconds
                                // since castStartTime must be below castPeriod, for example 59.9 s counts
                                // as 59 against 60.
                                if (player.castPeriod == -1 || (System.currentTimeMillis() - player.castStartTime) / 1000 < player.castPeriod) {
                                    //未设置周期或周期未到，播放下一个
                                    if (!player.playNext()) {
                                        player.stopDLNA();
                                    }
                                    return;
                                }
                            }
                            // Stops only once, so repeated STOPPED polls after Complete or Stop do
                            // nothing.
                            if (player.state != Constant.State.Complete && player.state != Constant.State.Stop) {
                                player.stopDLNA();
                            }
                        } else {
                            //取消播放结束任务，直接作为播放完成
                            player.positionHandler.removeCallbacks(player.positionEndRunnable);
                            // Clearing the handler and the three second counters lets the next
                            // track's position polls arm a fresh end task.
                            player.positionHandler = null;
                            player.totalSeconds = 0;
                            player.elapsedSeconds = 0;
                            player.tailSeconds = 0;
                            player.state = Constant.State.Complete;
                            WXCastLog.d("q", "receive STOPPED play end callback Complete");
                            player.callbackSuccess("GetState", player.state);
                            WXCastLog.d("q", "skip tailDuration " + player.tailSeconds + " mPeriod:" + player.castPeriod + " time:" + (System.currentTimeMillis() - player.castStartTime) / 1000);
                        }
                    } else {
                        WXCastLog.e("q", "needPauseRequest is true");
                    }
                    break;
                case "PAUSED_PLAYBACK":
                    //PAUSED_PLAYBACK：暂停状态
                    if (player.state != Constant.State.Pause) {
                        player.state = Constant.State.Pause;
                        WXCastLog.d("q", "currentState:" + player.state);
                        player.callbackSuccess("GetState", player.state);
                    }
                    break;
                default:
                    // Any other transport state is only logged, and player.state stays as it was.
                    WXCastLog.e("q", "other info:" + info);
                    break;
            }
        } catch (Exception e) {
            WXCastLog.e("q", "GetState " + e.getMessage());
        }
    }

}
