/*
 * Finishes the start that startPlayUrl posted. On success it makes the played url and its
 * MediaInfo current and calls beginCasting; on failure it clears both start flags and reports the
 * error under "Start".
 */
package com.pelnemex.dlnasender;

import static com.pelnemex.dlnasender.DLNAController.TAG;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.model.action.ActionInvocation;

public final class StartPlayCallback implements DLNAControlCallback {
        public final StartPlayTask task;

        public StartPlayCallback(StartPlayTask task) {
            this.task = task;
        }

        @Override
        public void onReceived(ActionInvocation invocation, Object... outputs) {
            //Nothing to do
        }

        @Override
        public void onSuccess(ActionInvocation invocation) {
            WXCastLog.d(TAG, "startPlay success");
            // If anything here throws, casting is forced false, so no position polling runs for
            // this attempt.
            try {
                task.controller.mediaInfo = task.controller.findMediaInfo(task.mediaUrl);
                task.controller.mediaUrl = task.mediaUrl;
                DLNAController.beginCasting(task.controller);
            } catch (Exception e) {
                task.controller.casting = false;
                WXCastLog.e(e, "q start onSuccess something wrong ");
            } finally {
                WXCastLog.d(TAG, "start finally");
                task.controller.pendingStart = false;
                // needPauseRequest stays set for two more seconds after a successful start, unlike
                // the failure path, which clears it immediately.
                task.controller.mainHandler.postDelayed(task.controller.clearPauseRequestRunnable, 2000);
                task.controller.callbackSuccess("Start", task.controller.mediaInfo);
            }
        }

        @Override
        public void onFailure(ActionInvocation invocation, int errorCode, String errorMsg) {
            task.controller.pendingStart = false;
            task.controller.needPauseRequest = false;
            WXCastLog.e(TAG, "needPauseRequest : false");
            task.controller.callbackFailure("Start", errorCode, errorMsg);
        }
    }
