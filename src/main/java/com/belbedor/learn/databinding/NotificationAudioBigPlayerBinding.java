/*
 * Binds the six views of the notification_audio_big_player layout (four image views, a progress
 * bar and a text view) to final fields of one object. Instances come only from bind, which the two
 * inflate overloads call after inflating the layout. bind checks every id in turn and throws on
 * the first one it cannot find, so a built object never holds a null view.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class NotificationAudioBigPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotificationBigCover;

  @NonNull
  public final ImageView ivNotificationBigNext;

  @NonNull
  public final ImageView ivNotificationBigPrev;

  @NonNull
  public final ImageView ivNotificationPlayBigPause;

  /**
   * Found by id like the others. Its declared type ProgressBar is what the lookup result is cast
   * to, so a view of another class under that id throws ClassCastException in bind.
   */
  @NonNull
  public final ProgressBar pbNotificationBigProgress;

  @NonNull
  public final TextView tvNotificationBigTitle;

  private NotificationAudioBigPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotificationBigCover, @NonNull ImageView ivNotificationBigNext,
      @NonNull ImageView ivNotificationBigPrev, @NonNull ImageView ivNotificationPlayBigPause,
      @NonNull ProgressBar pbNotificationBigProgress, @NonNull TextView tvNotificationBigTitle) {
    this.rootView = rootView;
    this.ivNotificationBigCover = ivNotificationBigCover;
    this.ivNotificationBigNext = ivNotificationBigNext;
    this.ivNotificationBigPrev = ivNotificationBigPrev;
    this.ivNotificationPlayBigPause = ivNotificationPlayBigPause;
    this.pbNotificationBigProgress = pbNotificationBigProgress;
    this.tvNotificationBigTitle = tvNotificationBigTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationAudioBigPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAudioBigPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. The flag is honoured by the explicit addView
    // below, which needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.notification_audio_big_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAudioBigPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id already set, skipping the
    // constructor call and falling through to the throw. If all four images are present but
    // pb_notification_big_progress is not, id is that progress bar's id when the break runs.
    missingId: {
      id = R.id.iv_notification_big_cover;
      ImageView ivNotificationBigCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationBigCover == null) {
        break missingId;
      }

      id = R.id.iv_notification_big_next;
      ImageView ivNotificationBigNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationBigNext == null) {
        break missingId;
      }

      id = R.id.iv_notification_big_prev;
      ImageView ivNotificationBigPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationBigPrev == null) {
        break missingId;
      }

      id = R.id.iv_notification_play_big_pause;
      ImageView ivNotificationPlayBigPause = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationPlayBigPause == null) {
        break missingId;
      }

      id = R.id.pb_notification_big_progress;
      ProgressBar pbNotificationBigProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbNotificationBigProgress == null) {
        break missingId;
      }

      id = R.id.tv_notification_big_title;
      TextView tvNotificationBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationBigTitle == null) {
        break missingId;
      }

      return new NotificationAudioBigPlayerBinding((LinearLayout) rootView, ivNotificationBigCover,
          ivNotificationBigNext, ivNotificationBigPrev, ivNotificationPlayBigPause,
          pbNotificationBigProgress, tvNotificationBigTitle);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
