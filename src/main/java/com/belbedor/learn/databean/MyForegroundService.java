/*
 * Runs as a started service that moves itself to the foreground with a fixed notification. After a
 * two-second delay on the main thread, it opens the app's own launch activity in a new task.
 * Returning START_STICKY asks the system to recreate the service if it is killed, and each
 * recreation schedules the relaunch again.
 */
package com.belbedor.learn.databean;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.belbedor.learn.R;

public class MyForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 构建前台通知
        Notification notification = new NotificationCompat.Builder(this, "1")
                .setContentTitle("正在运行")
                .setContentText("保持应用活跃")
                .setSmallIcon(R.drawable.tingdu_logo)
                .build();

        // 启动前台服务
        startForeground(1, notification);

        // 延迟重启Activity
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.belbedor.learn");
            if (launchIntent != null) {
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // service rather than from an activity.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntent);
            }
        }, 2000); // 延迟2秒重启

        return START_STICKY;
    }

}
