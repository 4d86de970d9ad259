/*
 * Receives control broadcasts and reposts each one as a NotificationEvent on the default EventBus,
 * leaving the playback change to whatever subscriber handles it. Its action constants are the
 * names MediaPlayerService aliases.
 */
package com.belbedor.learn.utils.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

public class PlaybackBroadcastReceiver extends BroadcastReceiver {
    // 定义广播动作
    public static final String ACTION_PLAY_PAUSE = "action_play_pause";
    public static final String ACTION_PREV = "action_prev";
    public static final String ACTION_NEXT = "action_next";
    public static final String ACTION_PLAY_STATE = "action_play_state";
    public static final String ACTION_JUMP_PAGE = "action_jump_page";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An intent without an action is ignored; any action not listed below matches no case and
        // posts nothing.
        if (action == null) return;
        switch (action){
            case ACTION_PLAY_PAUSE:
                // The sender stored the current state, so posting its negation requests the
                // opposite: an extra of true gives isPlay false. A missing extra defaults to false
                // and so requests play.
                boolean isPlay = intent.getBooleanExtra(ACTION_PLAY_STATE,false);
                // 通过EventBus通知播放器
                EventBus.getDefault().post(new NotificationEvent(4,0,!isPlay));
                break;
            case ACTION_PREV:
                EventBus.getDefault().post(new NotificationEvent(3));
                break;
            case ACTION_NEXT:
                EventBus.getDefault().post(new NotificationEvent(2));
                break;
            case ACTION_JUMP_PAGE:
                // Position attached by the jump-page intent, or 0 if it is absent.
                float progress = intent.getFloatExtra("videoProgress",0);
                EventBus.getDefault().post(new NotificationEvent(9,progress));
                break;
        }
    }
}
