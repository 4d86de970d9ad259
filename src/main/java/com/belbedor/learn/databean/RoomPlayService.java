/*
 * Started service with no binding: onBind returns null, so clients use start and stop calls only.
 * Every start command creates the channel again, which does nothing new once it exists, and posts
 * the same notification id, so repeated starts keep one notification instead of stacking new ones.
 */
package com.belbedor.learn.databean;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.belbedor.learn.R;

/**
 * Foreground service started by the player pages, so the video keeps playing while the app is in
 * the background. It shows one quiet notification and stops when the system or the app stops it.
 */
public class RoomPlayService extends Service {
    private static final String CHANNEL_ID = "room_play_channel";
    private static final int NOTIFICATION_ID = 1002;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // IMPORTANCE_LOW shows the notification without sound.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "视频播放", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.tingdu_logo)
                .setContentTitle("正在播放")
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        // START_NOT_STICKY: if the system kills the process, the service is not recreated until
        // something starts it again.
        return START_NOT_STICKY;
    }
}
