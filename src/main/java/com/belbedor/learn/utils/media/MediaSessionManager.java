/*
 * Keeps one process-wide media session and its playback notification in step with the player.
 * Callers push state through updatePlaybackState, which covers a new item with its title and
 * cover, or through updateProgress for position ticks. Both store the fields under the instance
 * lock and queue a refresh on a background HandlerThread. The worker sets the session's playback
 * state and metadata and reposts the notification. Progress ticks are limited to one per second
 * and are skipped when nothing changed. Session transport callbacks and notification buttons both
 * become broadcasts to PlaybackBroadcastReceiver, and release tears everything down and clears the
 * singleton.
 */
package com.belbedor.learn.utils.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.utils.notification.PlaybackBroadcastReceiver;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.widget.FloatWindowWidget;

public class MediaSessionManager {

  /**
   * Example: if the last refresh ran at 10,000 ms and a tick arrives at 10,400 ms, the refresh is
   * delayed by 600 ms.
   */
  private static final long MIN_PROGRESS_NOTIFY_INTERVAL_MS = 1000L;
  private static final String CHANNEL_ID = "MEDIA_PLAYER_CHANNEL";
  private static final String CHANNEL_NAME = "Media Player";
  private static final int NOTIFICATION_ID = 1001;

  /**
   * volatile makes the double-checked read in getInstance see a fully constructed instance.
   */
  private static volatile MediaSessionManager sInstance;

  private Context mContext;
  private MediaSessionCompat mMediaSession;
  private PlaybackStateCompat.Builder mPlaybackStateBuilder;
  private PendingIntent mContentPendingIntent;
  private RemoteViews mCustomRemoteViews;
  private HandlerThread mNotifyThread;
  private Handler mNotifyHandler;

  // 状态变量
  private boolean mIsPlaying = false;
  private boolean mReleased = false;
  private int mCurrentPos = 0;
  private int mDuration = 0;
  private Bitmap mCoverBitmap;
  private Bitmap mDefaultCoverBitmap;
  private String mCurrentTitle;
  private String mCurrentName;
  private String mCurrentImage;

  /**
   * Starts true so the first refresh pushes metadata.
   */
  private boolean mMetadataDirty = true;
  private long mLastProgressNotifyElapsed = 0L;
  /**
   * -1 can never match a real position, so the first progress-only refresh is never skipped as
   * unchanged.
   */
  private int mLastNotifiedPos = -1;
  private int mLastNotifiedDuration = -1;
  private boolean mLastNotifiedPlayState = false;

  private final Runnable mProgressNotifyRunnable = new Runnable() {
    @Override
    public void run() {
      performNotificationUpdate(true);
    }
  };

  private final Runnable mPlaybackNotifyRunnable = new Runnable() {
    @Override
    public void run() {
      performNotificationUpdate(false);
    }
  };

  private MediaSessionManager(Context context) {
    // The application context is kept, so a singleton that outlives any activity does not hold
    // one.
    mContext = context.getApplicationContext();
    // The worker starts first, so the handler exists before any update can be scheduled.
    initNotifyWorker();
    initMediaSession();
    createNotificationChannel();
    // 不调用 initRemoteViews()，直接使用 setLargeIcon(mCoverBitmap) 显示封面。
  }

  public static MediaSessionManager getInstance(Context context) {
    // The lock is taken only while the instance is null, and the second check stops two threads
    // that both saw null from building two managers.
    if (sInstance == null) {
      synchronized (MediaSessionManager.class) {
        if (sInstance == null) {
          sInstance = new MediaSessionManager(context);
        }
      }
    }
    return sInstance;
  }

  /**
   * 初始化 MediaSession
   */
  private void initMediaSession() {
    mMediaSession = new MediaSessionCompat(mContext, "MediaSessionManager");

    // 设置标志位
    mMediaSession.setFlags(
        MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
            MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS |
            MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS
    );

    mPlaybackStateBuilder = new PlaybackStateCompat.Builder()
        .setActions(
            PlaybackStateCompat.ACTION_STOP |
                PlaybackStateCompat.ACTION_PLAY_PAUSE |
                PlaybackStateCompat.ACTION_PLAY |
                PlaybackStateCompat.ACTION_PAUSE |
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                PlaybackStateCompat.ACTION_SEEK_TO
        );

    // At this point title and name are null and duration is 0, so the session starts with empty
    // metadata.
    updateMediaSessionMetadata();

    // 使用统一的方法创建 PendingIntent
    mContentPendingIntent = getActivityPendingIntent(0);

    // 设置 MediaButtonReceiver
    ComponentName componentName = new ComponentName(mContext, PlaybackBroadcastReceiver.class);
    Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
    mediaButtonIntent.setComponent(componentName);
    // Media button events are delivered as broadcasts to PlaybackBroadcastReceiver.
    PendingIntent mediaButtonPendingIntent = PendingIntent.getBroadcast(
        mContext,
        0,
        mediaButtonIntent,
        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
    );
    mMediaSession.setMediaButtonReceiver(mediaButtonPendingIntent);

    // 设置回调
    mMediaSession.setCallback(new MediaSessionCompat.Callback() {
      @Override
      public void onPlay() {
        super.onPlay();
        // Session play and pause become the same play/pause broadcast, with the requested state as
        // a boolean extra.
        sendPlayPauseBroadcast(true);
      }

      @Override
      public void onPause() {
        super.onPause();
        sendPlayPauseBroadcast(false);
      }

      @Override
      public void onSkipToPrevious() {
        super.onSkipToPrevious();
        sendBroadcast("action_prev");
      }

      @Override
      public void onSkipToNext() {
        super.onSkipToNext();
        sendBroadcast("action_next");
      }

      @Override
      public void onSeekTo(long pos) {
        super.onSeekTo(pos);
        // The session passes pos in milliseconds, and it is forwarded unchanged.
        sendBroadcast(pos);
      }
    });

    // The session must be active to receive media button and transport commands.
    mMediaSession.setActive(true);
  }

  /**
   * 创建通知渠道
   */
  private void createNotificationChannel() {
    // Uses the same channel ID as MediaNotificationService; creating an existing channel leaves
    // its user settings as they are.
    NotificationChannel channel = new NotificationChannel(
        CHANNEL_ID,
        CHANNEL_NAME,
        NotificationManager.IMPORTANCE_LOW
    );
    NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    if (manager != null) {
      manager.createNotificationChannel(channel);
    }
  }

  private void initNotifyWorker() {
    // Notification builds run on this thread instead of the caller's.
    mNotifyThread = new HandlerThread("media-notify-worker");
    mNotifyThread.start();
    mNotifyHandler = new Handler(mNotifyThread.getLooper());
  }

  private void scheduleNotificationUpdate(boolean progressChanged) {
    // After release the handler is null and the flag is set, so late updates are dropped.
    if (mReleased) {
      return;
    }
    Handler notifyHandler = mNotifyHandler;
    if (notifyHandler == null) {
      return;
    }
    if (progressChanged) {
      long delayMs = 0L;
      // The last-refresh time is written by the worker under the same lock, so it is read under
      // the lock here too.
      synchronized (this) {
        long now = SystemClock.elapsedRealtime();
        long delta = now - mLastProgressNotifyElapsed;
        if (delta < MIN_PROGRESS_NOTIFY_INTERVAL_MS) {
          delayMs = MIN_PROGRESS_NOTIFY_INTERVAL_MS - delta;
        }
      }
      // Removing the pending tick before reposting means only the latest tick is queued, and ticks
      // coalesce into at most one refresh.
      notifyHandler.removeCallbacks(mProgressNotifyRunnable);
      notifyHandler.postDelayed(mProgressNotifyRunnable, delayMs);
    } else {
      // A playback refresh also covers progress, so any pending tick is dropped, and the playback
      // task is reposted so at most one is queued.
      notifyHandler.removeCallbacks(mProgressNotifyRunnable);
      notifyHandler.removeCallbacks(mPlaybackNotifyRunnable);
      notifyHandler.post(mPlaybackNotifyRunnable);
    }
  }

  private void performNotificationUpdate(boolean progressOnly) {
    // The whole refresh holds the instance lock, so update calls wait until it finishes and it
    // never sees half-written fields.
    synchronized (this) {
      if (mReleased || mMediaSession == null) {
        return;
      }
      // A tick with the same position, duration and play state as the last refresh does nothing.
      if (progressOnly &&
          mCurrentPos == mLastNotifiedPos &&
          mDuration == mLastNotifiedDuration &&
          mIsPlaying == mLastNotifiedPlayState) {
        return;
      }
      try {
        int state = mIsPlaying
            ? PlaybackStateCompat.STATE_PLAYING
            : PlaybackStateCompat.STATE_PAUSED;
        // Position is held in seconds and scaled to the milliseconds the session uses; 90 becomes
        // 90,000.
        mPlaybackStateBuilder.setState(
            state,
            mCurrentPos * 1000L,
            1.0f
        );
        mMediaSession.setPlaybackState(mPlaybackStateBuilder.build());

        // Metadata is rebuilt only when title, name or duration may have changed.
        if (mMetadataDirty) {
          updateMediaSessionMetadata();
          mMetadataDirty = false;
        }

        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
          // Posting under the service's notification ID replaces the notification the service
          // keeps in the foreground.
          manager.notify(NOTIFICATION_ID, buildNotification());
        }
      } catch (Exception e) {
        Log.e("MediaSessionManager", "performNotificationUpdate failed", e);
      }
      // These are recorded even after a caught failure, so an unchanged tick does not retry.
      mLastProgressNotifyElapsed = SystemClock.elapsedRealtime();
      mLastNotifiedPos = mCurrentPos;
      mLastNotifiedDuration = mDuration;
      mLastNotifiedPlayState = mIsPlaying;
    }
  }

  private void initRemoteViews() {
    try {
      // If inflating the custom layout throws, the field is set to null, and every method that
      // uses it checks for null first.
      mCustomRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.notification_audio_big_player);
      setRemoteViewClickEvents();
    } catch (Exception e) {
      e.printStackTrace();
      mCustomRemoteViews = null;
    }
  }

  private void setRemoteViewClickEvents() {
    if (mCustomRemoteViews == null) return;

    PendingIntent prevPendingIntent = getPendingIntent("action_prev", -1f);
    mCustomRemoteViews.setOnClickPendingIntent(R.id.iv_notification_big_prev, prevPendingIntent);

    PendingIntent playPausePendingIntent = getPendingIntent("action_play_pause", -1f);
    mCustomRemoteViews.setOnClickPendingIntent(R.id.iv_notification_play_big_pause, playPausePendingIntent);

    PendingIntent nextPendingIntent = getPendingIntent("action_next", -1f);
    mCustomRemoteViews.setOnClickPendingIntent(R.id.iv_notification_big_next, nextPendingIntent);
  }

  private void updateRemoteViewsContent() {
    if (mCustomRemoteViews == null) return;
    mCustomRemoteViews.setTextViewText(R.id.tv_notification_big_title, mCurrentTitle);
    // Same percentage as in buildNotification: 45 s of 180 s gives 25, and a duration of 0 gives 0
    // instead of dividing by zero.
    int progress = mDuration > 0 ? (mCurrentPos * 100 / mDuration) : 0;
    mCustomRemoteViews.setProgressBar(R.id.pb_notification_big_progress, 100, progress, false);
    int playResId = mIsPlaying ? R.drawable.video_play : R.drawable.video_stop;
    mCustomRemoteViews.setImageViewResource(R.id.iv_notification_play_big_pause, playResId);
    // The click intents are attached again so the play/pause intent carries the current play
    // state.
    setRemoteViewClickEvents();
  }

  /**
   * 构建通知Notification
   */
  public synchronized Notification buildNotification() {
    PendingIntent contentIntent = mContentPendingIntent;
    // getPendingIntent reads mIsPlaying, so the play/pause intent carries the state at build time.
    PendingIntent playPauseIntent = getPendingIntent("action_play_pause", -1f);
    PendingIntent prevIntent = getPendingIntent("action_prev", -1f);
    PendingIntent nextIntent = getPendingIntent("action_next", -1f);
    int progress = mDuration > 0 ? (mCurrentPos * 100 / mDuration) : 0;
    int playResId;
    String playTitle;
    // The icon and label are chosen from the current play state; the label names the action a tap
    // performs.
    if (mIsPlaying) {
      playResId = R.drawable.video_play;
      playTitle = "暂停";
    } else {
      playResId = R.drawable.video_stop;
      playTitle = "播放";
    }
    // Five actions are added, with empty ones at indices 0 and 4 that have no intent, so compact
    // view indices 1, 2 and 3 are previous, play/pause and next.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
        .setContentTitle(mCurrentTitle)
        .setContentText(StringUtil.isNullOrEmpty(mCurrentName) ? mCurrentTitle : mCurrentName)
        .setContentIntent(contentIntent)
        .setSmallIcon(R.drawable.tingdu_logo)
        .setPriority(NotificationCompat.PRIORITY_LOW)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setOngoing(true)
        .setProgress(100, progress, false)
        .clearActions()
        .addAction(R.drawable.video_media_placeholder_icon, "", null)
        .addAction(R.drawable.video_play_pre, "上一首", prevIntent)
        .addAction(playResId, playTitle, playPauseIntent)
        .addAction(R.drawable.video_play_next, "下一首", nextIntent)
        .addAction(R.drawable.video_media_placeholder_icon, "", null)
        .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
            .setMediaSession(mMediaSession != null ? mMediaSession.getSessionToken() : null)
            .setShowActionsInCompactView(1, 2, 3))
        .setCategory(NotificationCompat.CATEGORY_TRANSPORT);
    // A recycled bitmap cannot be drawn, so it falls to the default cover below.
    if (mCoverBitmap != null && !mCoverBitmap.isRecycled()) {
      try {
        builder.setLargeIcon(mCoverBitmap);
        if (mCustomRemoteViews != null) {
          mCustomRemoteViews.setImageViewBitmap(R.id.iv_notification_big_cover, mCoverBitmap);
        }
      } catch (Exception e) {
        // If setting the cover throws, the default cover is used instead.
        ensureDefaultCover();
        builder.setLargeIcon(mCoverBitmap);
        if (mCustomRemoteViews != null) {
          mCustomRemoteViews.setImageViewBitmap(R.id.iv_notification_big_cover, mCoverBitmap);
        }
      }
    } else {
      ensureDefaultCover();
      // decodeResource can return null, for example for a non-bitmap drawable, so no large icon is
      // set then.
      if (mCoverBitmap != null) {
        builder.setLargeIcon(mCoverBitmap);
      }
    }
    return builder.build();
  }

  private void ensureDefaultCover() {
    // The default cover is decoded once and cached; the recycle calls in this class skip it.
    if (mDefaultCoverBitmap == null) {
      mDefaultCoverBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tingdu_logo);
    }
    mCoverBitmap = mDefaultCoverBitmap;
  }

  public synchronized void updatePlaybackState(boolean isPlaying, int currentPos, int duration, String title, String currentImage, String name, Bitmap coverBitmap) {
    if (mReleased) {
      return;
    }
    mIsPlaying = isPlaying;
    mCurrentPos = currentPos;
    mDuration = duration;
    mCurrentTitle = title;
    mCurrentName = name;
    mMetadataDirty = true;
    // The tap intent is rebuilt with the new position, so opening the notification passes that
    // playProgress to VideoDetailsActivity.
    mContentPendingIntent = getActivityPendingIntent(currentPos);

    if (coverBitmap != null && !coverBitmap.isRecycled()) {
      // The manager keeps its own copy, so the caller's bitmap stays the caller's to manage, and
      // passing the same copy again changes nothing.
      if (mCoverBitmap != coverBitmap) {
        // getConfig can return null, and ARGB_8888 is then used for the copy.
        Bitmap.Config config = coverBitmap.getConfig() != null ? coverBitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap copy = coverBitmap.copy(config, false);
        if (copy != null) {
          // Only the manager's previous copy is recycled, never the shared default.
          if (mCoverBitmap != null && mCoverBitmap != mDefaultCoverBitmap && !mCoverBitmap.isRecycled()) {
            mCoverBitmap.recycle();
          }
          mCoverBitmap = copy;
        } else if (mCoverBitmap == null || mCoverBitmap.isRecycled()) {
          ensureDefaultCover();
        }
      }
    } else if (mCoverBitmap == null || mCoverBitmap.isRecycled()) {
      ensureDefaultCover();
    }
    scheduleNotificationUpdate(false);
  }

  public synchronized void updateProgress(boolean isPlaying, int currentPos, int duration) {
    if (mReleased) {
      return;
    }
    // Duration is part of the metadata, so a change marks it dirty even on a progress tick.
    if (mDuration != duration) {
      mMetadataDirty = true;
    }
    mIsPlaying = isPlaying;
    mCurrentPos = currentPos;
    mDuration = duration;
    scheduleNotificationUpdate(true);
  }

  /**
   * 更新 MediaSession metadata
   */
  private void updateMediaSessionMetadata() {
    if (mMediaSession == null) return;
    MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, mCurrentTitle)
        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mCurrentName)
        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, mDuration * 1000L)
        .build();
    mMediaSession.setMetadata(metadata);
  }

  /**
   * 点击通知跳转到VideoDetailsActivity
   */
  private PendingIntent getActivityPendingIntent(int playProgress) {
    Intent intent = new Intent(mContext, VideoDetailsActivity.class);
    // 使用 FloatWindowWidget 中的数据
    int pageIndex = FloatWindowWidget.getInstance().getChapterPage();
    long bookId = FloatWindowWidget.getInstance().getBookId();
    int chapterId = FloatWindowWidget.getInstance().getBookChapterId();

    intent.putExtra("playProgress", playProgress);
    intent.putExtra("pageIndex", pageIndex);
    intent.putExtra("bookId", bookId);
    intent.putExtra("chapterId", chapterId);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // With request code 0 and FLAG_UPDATE_CURRENT, each call reuses one PendingIntent and replaces
    // its extras.
    return PendingIntent.getActivity(mContext, 0, intent,
        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
  }

  private PendingIntent getPendingIntent(String action, float videoProgress) {
    Intent intent = new Intent(mContext, PlaybackBroadcastReceiver.class);
    intent.setAction(action);
    if (action.equals("action_jump_page") ||
        action.equals("action_seek_progress")) {
      // Only jump and seek actions carry videoProgress, and every caller in this class passes -1.
      intent.putExtra("videoProgress", videoProgress);
    }
    if (action.equals("action_play_pause")) {
      intent.putExtra("action_play_state", mIsPlaying);
    }
    // Each action gets its own request code, and FLAG_UPDATE_CURRENT refreshes the extras, such as
    // the play state, on an existing intent.
    int requestCode = action.equals("action_play_pause")
        ? action.hashCode() : action.equals("action_jump_page")
        ? 0 : action.hashCode();
    return PendingIntent.getBroadcast(mContext, requestCode, intent,
        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
  }

  private void sendBroadcast(String actionPre) {
    // Passing 0 means no play-state extra is attached.
    sendBroadcast(actionPre, 0);
  }

  private void sendPlayPauseBroadcast(boolean isPlay) {
    Intent intent = new Intent(mContext, PlaybackBroadcastReceiver.class);
    intent.setAction("action_play_pause");
    intent.putExtra("action_play_state", isPlay);
    mContext.sendBroadcast(intent);
  }

  private void sendBroadcast(String actionPre, int flag) {
    Intent intent = new Intent(mContext, PlaybackBroadcastReceiver.class);
    intent.setAction(actionPre);
    if (flag != 0) {
      intent.putExtra("action_play_state", flag);
    }
    mContext.sendBroadcast(intent);
  }

  private void sendBroadcast(long pos) {
    Intent intent = new Intent(mContext, PlaybackBroadcastReceiver.class);
    intent.setAction("action_seek_progress");
    // A position of 0 sends the seek broadcast without the seekProgress extra.
    if (pos != 0) {
      intent.putExtra("seekProgress", pos);
    }
    mContext.sendBroadcast(intent);
  }

  // 释放资源
  public synchronized void release() {
    // The flag is set first, and the worker is stopped before the session is released, so queued
    // refreshes cannot touch the session during teardown.
    mReleased = true;
    if (mNotifyHandler != null) {
      mNotifyHandler.removeCallbacksAndMessages(null);
      mNotifyHandler = null;
    }
    if (mNotifyThread != null) {
      mNotifyThread.quitSafely();
      mNotifyThread = null;
    }
    if (mMediaSession != null) {
      mMediaSession.setActive(false);
      mMediaSession.release();
      mMediaSession = null;
    }
    if (mCoverBitmap != null && mCoverBitmap != mDefaultCoverBitmap && !mCoverBitmap.isRecycled()) {
      mCoverBitmap.recycle();
    }
    mCoverBitmap = null;
    mDefaultCoverBitmap = null;
    // The next getInstance call builds a new manager with a fresh session and worker thread.
    sInstance = null;
    NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    if (manager != null) {
      // Removes the playback notification that shares the service's ID.
      manager.cancel(NOTIFICATION_ID);
    }
  }
}
