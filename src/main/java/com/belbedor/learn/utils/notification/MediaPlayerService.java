/*
 * Runs a foreground service that shows a custom audio-player notification. It turns the
 * notification's buttons and the media session's transport controls into broadcasts to
 * PlaybackBroadcastReceiver. A bound client gets the instance through LocalBinder and calls
 * updateNotification with a title, cover URL, position and length. The cover is fetched once per
 * URL with Glide and cached in mCoverBitmap, then both layouts are rebuilt and reposted under one
 * fixed notification id. onCreate must run first, since it creates the channel, the placeholder
 * foreground notification and the media session that later calls rely on.
 */
package com.belbedor.learn.utils.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.glide.GlideApp;

public class MediaPlayerService extends Service {

    /**
     * Main-looper handler created in onCreate; onDestroy clears every callback and message queued
     * on it.
     */
    private android.os.Handler mHandler;
    private static final String CHANNEL_ID = "audio_player_channel";
    /**
     * The placeholder and every later notification share this id, so each startForeground call
     * replaces the notification already shown instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1001;
    private NotificationManager mNotificationManager;
    private MediaSessionCompat mMediaSession;
    /**
     * Cover for the URL in mIconUrl; while it is null the layouts fall back to tingdu_logo.
     */
    private Bitmap mCoverBitmap;
    /**
     * URL the cached cover belongs to; it starts empty, so the first update is treated as a URL
     * change.
     */
    private String mIconUrl = "";
    /**
     * Length in seconds from the last updateNotification, used as the divisor for the progress
     * bar.
     */
    private int mTotalDuration;

    private final IBinder mBinder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before createNotificationChannel, which uses it.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        createNotificationChannel();
        // 立即启动前台服务
        if (!startForegroundImmediately()) {
            Log.e("Service", "startForeground执行失败，Service即将被杀死");
        }
        initMediaSession();
        mHandler = new android.os.Handler(Looper.getMainLooper());
    }

    // 创建通知渠道
    private void createNotificationChannel() {
        // IMPORTANCE_LOW with the sound removed keeps repeated progress updates silent.
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                "默认分类",
                NotificationManager.IMPORTANCE_LOW
        );
        channel.setSound(null, null);
        channel.setShowBadge(false);
        channel.setDescription("用于显示媒体播放控制和进度");
        // Creating a channel whose id already exists leaves a single channel, so calling this both
        // from onCreate and from startForegroundImmediately adds no duplicate.
        mNotificationManager.createNotificationChannel(channel);
    }

    // 初始化MediaSession
    private void initMediaSession() {
        mMediaSession = new MediaSessionCompat(this, "AudioPlayer");
        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS |
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS);
        // The session is made active so the system routes media buttons and transport controls to
        // the callback below.
        mMediaSession.setActive(true);
        // 设置MediaButtonReceiver
        ComponentName mediaButtonReceiver = new ComponentName(this, PlaybackBroadcastReceiver.class);
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(mediaButtonReceiver);
        // Request code 0 is also used by the jump-page intent, but the differing action keeps the
        // two PendingIntents distinct.
        PendingIntent mediaButtonPendingIntent = PendingIntent.getBroadcast(
                this, 0, mediaButtonIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        mMediaSession.setMediaButtonReceiver(mediaButtonPendingIntent);

        // MediaSession回调
        mMediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                // STATE_PLAYING makes sendBroadcast put false in ACTION_PLAY_STATE; the receiver
                // negates it, so the posted event carries isPlay true.
                sendBroadcast(ACTION_PLAY_PAUSE, PlaybackStateCompat.STATE_PLAYING);
            }

            @Override
            public void onPause() {
                // Any non-zero state other than STATE_PLAYING puts true in the extra, so the
                // receiver posts an event with isPlay false.
                sendBroadcast(ACTION_PLAY_PAUSE, 4);
            }

            @Override
            public void onSkipToPrevious() {
                // Skips carry no play-state extra, and the receiver reads none for prev or next.
                sendBroadcast(ACTION_PREV);
            }

            @Override
            public void onSkipToNext() {
                sendBroadcast(ACTION_NEXT);
            }

            @Override
            public void onSeekTo(long pos) {
            }

            @Override
            public void onStop() {
                // Drops foreground status and removes the notification, then ends the service,
                // which leads to onDestroy.
                stopForeground(true);
                stopSelf();
            }
        });
    }

    // 对外更新通知的方法
    public void updateNotification(String title, String iconUrl, float currentPosSec, int totalSec, boolean isPlaying) {
        // Stored first so that buildAndShowNotification, which may run later from the Glide
        // callback, computes progress against this length.
        mTotalDuration = totalSec;
        loadCoverAndShowNotification(title, iconUrl, currentPosSec, totalSec, isPlaying);
    }

    private void loadCoverAndShowNotification(String title, String iconUrl, float currentPosSec, int totalSec, boolean isPlaying) {
        // 封面URL变化时回收旧资源
        if (StringUtil.isNullOrEmpty(mIconUrl) || !mIconUrl.equals(iconUrl)) {
            // Reached when no URL was stored yet or the URL changed, and the old cover is dropped.
            // For example, updates with URL A and then URL B clear the cached A cover and start a
            // fresh load.
            mIconUrl = iconUrl;
            if (mCoverBitmap != null && !mCoverBitmap.isRecycled()) {
                mCoverBitmap = null;
            }
        }
        // 有现成封面→直接构建通知
        if (mCoverBitmap != null && !StringUtil.isNullOrEmpty(iconUrl)) {
            // Same URL as last time with a cover already cached, so no reload happens. An empty
            // iconUrl never takes this path and reloads on every update.
            buildAndShowNotification(title, isPlaying, currentPosSec);
            return;
        }
        // 加载封面
        GlideApp.with(this)
                .asBitmap()
                .load(StringUtil.getHttpImage(iconUrl))
                .error(R.mipmap.ic_launcher)
                .into(new SimpleTarget<Bitmap>(144, 144) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Caches the decoded 144 by 144 bitmap for the current URL, so later
                        // updates with the same URL skip loading.
                        mCoverBitmap = resource;
                        buildAndShowNotification(title, isPlaying, currentPosSec);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Still posts the notification so a failed load does not stall updates.
                        // The cover is whatever mCoverBitmap holds, which is null after a URL
                        // change and then shows tingdu_logo.
                        buildAndShowNotification(title, isPlaying, currentPosSec);
                    }
                });
    }

    // 启动前台服务
    private boolean startForegroundImmediately() {
        // Posts a minimal ongoing notification at once, because a service started with
        // startForegroundService must call startForeground promptly or the system stops it. The
        // player notification later replaces it under the same id.
        try {
            createNotificationChannel();
            Notification initNotification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("运行中")
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setOngoing(true)
                    .build();
            startForeground(NOTIFICATION_ID, initNotification);
            return true;
        } catch (Exception e) {
            Log.e("Service", "startForeground抛异常：" + e.getMessage());
            e.printStackTrace();
            // A false result only makes onCreate log an error; setup continues.
            return false;
        }
    }

    // 构建并显示通知
    private void buildAndShowNotification(String title, boolean isPlaying, float currentPosSec) {
        // 创建折叠和展开两种通知布局
        RemoteViews normalView = new RemoteViews(getPackageName(), R.layout.notification_audio_player);
        RemoteViews bigView = new RemoteViews(getPackageName(), R.layout.notification_audio_big_player);
        normalView.setTextViewText(R.id.tv_notification_title, title);
        bigView.setTextViewText(R.id.tv_notification_big_title, title);
        // The icon follows the current state, and the click intent carries that same state so the
        // receiver can request its opposite.
        int playIconRes = isPlaying ? R.drawable.video_play : R.drawable.video_stop;
        normalView.setImageViewResource(R.id.iv_notification_play_pause, playIconRes);
        normalView.setOnClickPendingIntent(R.id.iv_notification_play_pause, getPendingIntent(isPlaying));
        bigView.setImageViewResource(R.id.iv_notification_play_big_pause, playIconRes);
        bigView.setOnClickPendingIntent(R.id.iv_notification_play_big_pause, getPendingIntent(isPlaying));
        // The -1 position is dropped, since getPendingIntent stores a position only for
        // ACTION_JUMP_PAGE.
        normalView.setOnClickPendingIntent(R.id.iv_notification_prev, getPendingIntent(ACTION_PREV, -1.0F));
        normalView.setOnClickPendingIntent(R.id.iv_notification_next, getPendingIntent(ACTION_NEXT, -1.0F));
        bigView.setOnClickPendingIntent(R.id.iv_notification_big_prev, getPendingIntent(ACTION_PREV, -1.0F));
        bigView.setOnClickPendingIntent(R.id.iv_notification_big_next, getPendingIntent(ACTION_NEXT, -1.0F));
        // A recycled bitmap is not handed to RemoteViews; in that case the logo is shown instead.
        if (mCoverBitmap != null && !mCoverBitmap.isRecycled()) {
            normalView.setImageViewBitmap(R.id.iv_notification_cover, mCoverBitmap);
            bigView.setImageViewBitmap(R.id.iv_notification_big_cover, mCoverBitmap);
        } else {
            normalView.setImageViewResource(R.id.iv_notification_cover, R.drawable.tingdu_logo);
            bigView.setImageViewResource(R.id.iv_notification_big_cover, R.drawable.tingdu_logo);
        }
        // Percent played, for example 30 s of 120 s gives 25; a zero or negative length gives 0
        // instead of dividing by zero.
        int progressPercent = (mTotalDuration > 0) ? (int) (100.0F * currentPosSec / mTotalDuration) : 0;
        // Only the expanded layout has a progress bar, with a fixed 0 to 100 range.
        bigView.setProgressBar(R.id.pb_notification_big_progress, 100, progressPercent, false);

        // 点击整个通知的 PendingIntent
        PendingIntent contentPendingIntent = getPendingIntent(ACTION_JUMP_PAGE, currentPosSec);
        try {
            // The notification is ongoing only while playing, so a paused notification can be
            // swiped away; setOnlyAlertOnce keeps each refresh from alerting again.
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.tingdu_logo)  // 状态栏小图标
                    .setContentIntent(contentPendingIntent)
                    .setOnlyAlertOnce(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)  // 提高优先级
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)  // 锁屏可见
                    .setCategory("media")
                    .setAutoCancel(false)
                    .setOngoing(isPlaying)  // 播放时不可滑动删除
                    .setContent(normalView)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomContentView(normalView)  // 设置自定义折叠布局
                    .setCustomBigContentView(bigView)     // 设置自定义展开布局
                    .build();
            // Reposting under the same id updates the shown notification and keeps the service in
            // the foreground; a failure is only logged and the previous notification stays.
            startForeground(NOTIFICATION_ID, notification);
        } catch (Exception e) {
            Log.e("Service", "startForeground抛异常：" + e.getMessage());
            e.printStackTrace();
        }
    }
    // 生成PendingIntent
    private PendingIntent getPendingIntent(String action, float videoProgress) {
        Intent intent = new Intent(this, PlaybackBroadcastReceiver.class);
        intent.setAction(action);
        // Only the jump action carries the playback position, and the receiver reads it back under
        // the same key.
        if (action.equals(ACTION_JUMP_PAGE)){
            intent.putExtra("videoProgress",videoProgress);
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // Jump uses request code 0 and other actions use their string's hash. FLAG_UPDATE_CURRENT
        // replaces the extras of a matching existing PendingIntent, so the latest position is the
        // one delivered.
        return PendingIntent.getBroadcast(this, action.equals(ACTION_JUMP_PAGE)?0:action.hashCode(), intent, flags);
    }

    private PendingIntent getPendingIntent(boolean isPlaying) {
        Intent intent = new Intent(this, PlaybackBroadcastReceiver.class);
        intent.setAction(ACTION_PLAY_PAUSE);
        // Stores the state shown now; the receiver inverts it to request the other state, and
        // FLAG_UPDATE_CURRENT keeps this extra current across refreshes.
        intent.putExtra(ACTION_PLAY_STATE,isPlaying);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        return PendingIntent.getBroadcast(this, ACTION_PLAY_PAUSE.hashCode(), intent, flags);
    }

    // 内部绑定类
    public class LocalBinder extends Binder {
        /**
         * Lets a client in the same process call updateNotification directly after binding.
         */
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    // 发送播放控制广播
    private void sendBroadcast(String action) {
        // A state of 0 means no ACTION_PLAY_STATE extra is attached.
        sendBroadcast(action,0);
    }
    // 发送播放控制广播
    private void sendBroadcast(String action, int playState) {
        // The explicit component means the intent is delivered only to PlaybackBroadcastReceiver.
        Intent intent = new Intent(this, PlaybackBroadcastReceiver.class);
        intent.setAction(action);
        if (playState != 0)
        intent.putExtra(ACTION_PLAY_STATE, playState != PlaybackStateCompat.STATE_PLAYING);
        sendBroadcast(intent);
    }

    // 常量定义
    private static final String ACTION_PLAY_PAUSE = PlaybackBroadcastReceiver.ACTION_PLAY_PAUSE;
    /**
     * Aliases the receiver's strings, so the sender and the receiver agree on action and extra
     * names.
     */
    private static final String ACTION_PLAY_STATE = PlaybackBroadcastReceiver.ACTION_PLAY_STATE;
    private static final String ACTION_PREV = PlaybackBroadcastReceiver.ACTION_PREV;
    private static final String ACTION_NEXT = PlaybackBroadcastReceiver.ACTION_NEXT;
    private static final String ACTION_JUMP_PAGE = PlaybackBroadcastReceiver.ACTION_JUMP_PAGE;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The session is deactivated before release so the system stops routing controls to it,
        // then nulled to mark it released.
        if (mMediaSession != null) {
            mMediaSession.setActive(false);
            mMediaSession.release();
            mMediaSession = null;
        }
        // 释放封面资源
        if (mCoverBitmap != null) {
            mCoverBitmap = null;
        }
        // STOP_FOREGROUND_REMOVE also takes the player notification off screen.
        stopForeground(STOP_FOREGROUND_REMOVE);
        mHandler.removeCallbacksAndMessages(null);
    }
}
