/*
 * Runs the foreground service that holds the media playback notification. onCreate creates the
 * channel and goes foreground at once with a silent placeholder. Each onStartCommand swaps in the
 * notification built by MediaSessionManager under the same ID, then tells the registered listener,
 * on the main thread, that the service is running. onDestroy drops foreground state, posts a false
 * status and clears the listener. Clients get the instance through the binder that onBind returns.
 */
package com.belbedor.learn.utils.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.belbedor.learn.R;

/**
 * 媒体通知前台服务
 * <p>onCreate 阶段立即调用 {@link #ensureNotificationChannel()} 与 startForeground 占位通知，
 * onStartCommand 中再替换为真实的媒体通知。</p>
 */
public class MediaNotificationService extends Service {

  /**
   * These match the channel and notification IDs in MediaSessionManager, so its notify calls
   * replace the notification this service keeps in the foreground.
   */
  private static final String CHANNEL_ID = "MEDIA_PLAYER_CHANNEL";
  private static final String CHANNEL_NAME = "Media Player";
  private static final int NOTIFICATION_ID = 1001;

  private final IBinder mBinder = new ServiceBinder();

  private OnServiceStatusChangeListener mStatusListener;
  /**
   * Status callbacks are posted through this main-looper handler, so listeners run on the UI
   * thread.
   */
  private final Handler mMainHandler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate() {
    super.onCreate();
    // A failure is only logged, and the service keeps running without foreground state until
    // onStartCommand succeeds.
    try {
      ensureNotificationChannel();
      // 立即 startForeground 占位通知
      startForeground(NOTIFICATION_ID, buildPlaceholderNotification());
    } catch (Exception e) {
      Log.e("MediaNotificationSvc", "onCreate: 启动前台服务失败", e);
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return mBinder;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // 服务已在 onCreate 中前台化，这里用真实通知替换占位通知
    try {
      // getInstance builds the shared manager on first use, which also starts its worker thread
      // and media session.
      Notification notification = MediaSessionManager
          .getInstance(this)
          .buildNotification();
      startForeground(NOTIFICATION_ID, notification);
      mMainHandler.post(() -> {
        // The field is read when the posted task runs, so a listener set between the post and the
        // run still gets true.
        OnServiceStatusChangeListener listener = mStatusListener;
        if (listener != null) {
          listener.onServiceStatus(true);
        }
      });
    } catch (Exception e) {
      // On failure the placeholder stays visible and no status is sent.
      Log.e("MediaNotificationSvc", "onStartCommand: 构建媒体通知失败，使用占位通知", e);
    }
    // START_STICKY has the system recreate the service after it is killed and call this method
    // again, possibly with a null intent; the intent is not read here.
    return START_STICKY;
  }

  private void ensureNotificationChannel() {
    NotificationChannel channel = new NotificationChannel(
        CHANNEL_ID,
        CHANNEL_NAME,
        NotificationManager.IMPORTANCE_LOW
    );
    NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    if (manager != null) {
      manager.createNotificationChannel(channel);
    }
  }

  /**
   * 占位通知：仅用于在 onCreate 中尽早 startForeground。
   */
  private Notification buildPlaceholderNotification() {
    return new NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(R.drawable.tingdu_logo)
        .setContentTitle("正在准备播放...")
        .setPriority(NotificationCompat.PRIORITY_LOW)
        .setSilent(true)
        .build();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    stopForeground(true);
    // 先取出监听器，避免下面清空后回调丢失
    final OnServiceStatusChangeListener listener = mStatusListener;
    // The listener captured above still gets false after the field is cleared on the next line,
    // because the post runs after this method returns.
    mMainHandler.post(() -> {
      if (listener != null) {
        listener.onServiceStatus(false);
      }
    });
    removeServiceStatusChangeListener();
  }

  /**
   * Only one listener is held, and a new one replaces the previous one.
   */
  public void setOnServiceStatusChangeListener(OnServiceStatusChangeListener listener) {
    mStatusListener = listener;
  }

  public void removeServiceStatusChangeListener() {
    mStatusListener = null;
  }

  public class ServiceBinder extends Binder {
    /**
     * 获取本服务实例。
     */
    public MediaNotificationService getService() {
      // Returns this very instance, so code in the same process can set the listener on it
      // directly.
      return MediaNotificationService.this;
    }
  }

  /**
   * 服务状态监听
   */
  public interface OnServiceStatusChangeListener {
    /**
     * 服务状态变化
     *
     * @param isBound 服务是否在运行
     */
    void onServiceStatus(boolean isBound);
  }
}
