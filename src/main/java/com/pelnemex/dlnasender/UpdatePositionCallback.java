/*
 * Handles each position poll for the controller. It cancels a pending stop task, detects a switch
 * to another track, and stores the latest position on the DLNAController. It also applies the
 * media's head skip once by seeking, forwards the position to listeners, and arms a delayed
 * end-of-playback task once the position enters the tail window. It shares stopHandler,
 * positionHandler, positionReady and the seconds fields with the controller and GetStateCallback,
 * which cancels the same positionEndRunnable if STOPPED arrives first. Failures reach listeners
 * only for codes 3108, 3109 and 3102 while playback is not Complete.
 */
package com.pelnemex.dlnasender;

import android.os.Handler;
import android.os.Looper;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.PositionInfo;

/**
 * 实时接收播放进度
 */
public final class UpdatePositionCallback implements DLNAControlCallback {

    public final DLNAController player;

    public UpdatePositionCallback(DLNAController player) {
        this.player = player;
    }

    @Override
    public final void onSuccess(ActionInvocation actionInvocation) {

    }

    @Override
    public final void onFailure(ActionInvocation actionInvocation, int errorCode, String errorMsg) {
        if (player.stopHandler == null) {
            WXCastLog.e("q", "UpdatePosition position: " + player.lastPositionInfo);
        }
        WXCastLog.e("q", "UpdatePosition position: " + player.lastPositionInfo);
        // After Complete, failures are not forwarded or logged beyond the position line. Before
        // it, only the three listed codes reach callbackFailure and every code is logged.
        if (player.state != Constant.State.Complete) {
            if (errorCode == 3108 || errorCode == 3109 || errorCode == 3102) {
                //不停止投放
                player.callbackFailure("UpdatePosition", errorCode, errorMsg);
            }
            WXCastLog.e("q", "UpdatePosition errorCode:" + errorCode + ", errorMsg:" + errorMsg);
        }
    }

    @Override
    public final void onReceived(ActionInvocation actionInvocation, Object... obj) {
        try {
            //成功接收到进度，则取消停止任务
            if (player.stopHandler != null) {
                player.stopHandler.removeCallbacks(player.stopRunnable);
                // Nulling the field records that no stop task is pending any more.
                player.stopHandler = null;
            }
            if (player.lastPositionInfo != null) {
                player.lastPositionInfo.getRelTime();
            }
            // An empty result is ignored, but the stop task above has already been cancelled.
            if (obj == null || obj[0] == null) {
                WXCastLog.e("q", "extra is null");
                return;
            }
            // The track check needs a previous position, so the first poll is always stored. On a
            // change, Complete is reported once and the new position is not stored, so
            // lastPositionInfo keeps the old track.
            if (player.lastPositionInfo != null && DLNAController.isTrackChanged(player, ((PositionInfo) obj[0]))) {
                WXCastLog.d("q", "UriChange");
                player.receiverOccupy();
                if (player.state != Constant.State.Complete) {
                    player.state = Constant.State.Complete;
                    player.callbackSuccess("GetState", player.state);
                }
                return;
            }
            player.lastPositionInfo = (PositionInfo) obj[0];
            // Bean copy of the same position, handed to listeners.
            player.positionInfo = new com.pelnemex.dlnasender.api.bean.PositionInfo((PositionInfo) obj[0]);


            // The total track length in seconds, for example "00:01:30" becomes
            // 90.
            player.totalSeconds = ModelUtil.fromTimeString(player.lastPositionInfo.getTrackDuration());
            //计算片尾

            long skipDuration = 0;
            // With no mediaUrl, head and tail skips stay 0, which disables the head seek and
            // leaves a 3-second tail window.
            player.tailSeconds = skipDuration;
            if (player.mediaUrl != null) {
                skipDuration = player.mediaUrl.getHeadDuration();
                player.tailSeconds = player.mediaUrl.getTailDuration();
            } else {
                WXCastLog.e("q", "mMediaUrl is null !!!");
            }
            // positionReady is set even when the skip is rejected, so the head skip is tried at
            // most once. For example, a 15 s head on a 90 s track seeks to 15 and reports the
            // pre-seek position, returning before the tail check. A head of 90 or more is logged
            // and ignored.
            if (player.totalSeconds > 0 && skipDuration > 0 && !player.positionReady) {
                player.positionReady = true;
                if (skipDuration < player.totalSeconds) {
                    WXCastLog.d("q", "skip headDuration:" + skipDuration);
                    player.seekTo(skipDuration);
                    com.pelnemex.dlnasender.api.bean.PositionInfo info = new com.pelnemex.dlnasender.api.bean.PositionInfo(player.lastPositionInfo);
                    player.callbackSuccess("UpdatePosition", info);
                    return;
                } else {
                    WXCastLog.e("q", "headDuration is invalid:" + skipDuration + ", total:" + player.totalSeconds);
                }
            }

            // Listeners get a position only when a duration is known.
            if (player.totalSeconds > 0) {
                player.callbackSuccess("UpdatePosition", player.positionInfo);
            }

            player.totalSeconds = ModelUtil.fromTimeString(player.lastPositionInfo.getTrackDuration());
            if (player.totalSeconds == 0) {
                return;
            }
            player.elapsedSeconds = player.lastPositionInfo.getTrackElapsedSeconds();
            // The window opens tailSeconds plus 3 seconds before the end. With total 90 and tail
            // 10, it opens at elapsed 77, since 90 - 77 = 13 <= 13.
            if (player.totalSeconds - player.elapsedSeconds <= player.tailSeconds + 3) {
                //skip tail
                if (player.state == Constant.State.Play) {
                    // A non-null handler means the task is already posted, so later polls inside
                    // the window do not repost it. The task runs on the main looper after 5000 ms
                    // unless GetStateCallback cancels it on STOPPED.
                    if (player.positionHandler == null) {
                        player.positionHandler = new Handler(Looper.getMainLooper());
                        WXCastLog.d("q", "postCompleteHandle totalTime:" + player.totalSeconds + " currentTime:" + player.elapsedSeconds + " tailDuration:" + player.tailSeconds + " currentState:" + player.state);
                        long delayMillis = 5000;
                        player.positionHandler.postDelayed(player.positionEndRunnable, delayMillis);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while processing a poll is printed and logged, leaving the fields
            // updated so far as they are.
            e.printStackTrace();
            WXCastLog.e("q", "UpdatePosition " + e.getMessage());
        }
    }

}
