/*
 * Gives typed access to the five views of the notification_audio_player layout, four image views
 * and a title text view, through final fields. The inflate overloads inflate the layout and pass
 * its root to bind; bind can also take a root inflated elsewhere. bind searches the ids in the
 * order the fields are declared and constructs the object only once all five are found, so callers
 * never see a partly bound instance.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class NotificationAudioPlayerBinding implements ViewBinding {
  /**
   * Private and exposed only via getRoot. It is typed as LinearLayout because bind casts the given
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotificationCover;

  @NonNull
  public final ImageView ivNotificationNext;

  @NonNull
  public final ImageView ivNotificationPlayPause;

  @NonNull
  public final ImageView ivNotificationPrev;

  @NonNull
  public final TextView tvNotificationTitle;

  private NotificationAudioPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotificationCover, @NonNull ImageView ivNotificationNext,
      @NonNull ImageView ivNotificationPlayPause, @NonNull ImageView ivNotificationPrev,
      @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.ivNotificationCover = ivNotificationCover;
    this.ivNotificationNext = ivNotificationNext;
    this.ivNotificationPlayPause = ivNotificationPlayPause;
    this.ivNotificationPrev = ivNotificationPrev;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent-based layout parameters;
    // the next lines attach it only when asked.
    View root = inflater.inflate(R.layout.notification_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAudioPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first null. A break leaves this block with id
    // set to the failing view's id and the remaining lookups skipped; for example, id stays at
    // R.id.iv_notification_play_pause when the cover and next images exist but that view does not.
    missingId: {
      id = R.id.iv_notification_cover;
      ImageView ivNotificationCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationCover == null) {
        break missingId;
      }

      id = R.id.iv_notification_next;
      ImageView ivNotificationNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationNext == null) {
        break missingId;
      }

      id = R.id.iv_notification_play_pause;
      ImageView ivNotificationPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_notification_prev;
      ImageView ivNotificationPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationPrev == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // Only reached after all five lookups succeeded, so every argument is non-null.
      return new NotificationAudioPlayerBinding((LinearLayout) rootView, ivNotificationCover,
          ivNotificationNext, ivNotificationPlayPause, ivNotificationPrev, tvNotificationTitle);
    }
    // The thrown message carries the full resource name of the missing id, e.g.
    // "com.belbedor.learn:id/iv_notification_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
