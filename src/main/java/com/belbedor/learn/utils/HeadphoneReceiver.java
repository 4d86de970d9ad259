/*
 * A receiver that turns the audio-becoming-noisy broadcast into a pause request on the default
 * EventBus; subscribers to NotificationEvent do the actual pausing.
 */
package com.belbedor.learn.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.belbedor.learn.utils.notification.NotificationEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Pauses playback when the headphones are pulled out, so the sound does not move to the speaker.
 */
public class HeadphoneReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            // The same request as the notification's pause button.
            EventBus.getDefault().post(new NotificationEvent(4, 0, false));
        }
    }
}
