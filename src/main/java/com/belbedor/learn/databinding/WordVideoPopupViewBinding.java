/*
 * Wraps the video popup layout, with a RelativeLayout root and one required player view child, in
 * an object that exposes both. inflate builds the layout and passes its root to bind. bind looks
 * up the player view by id, throws with the id's resource name if it is missing, and otherwise
 * casts the root and builds the binding.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class WordVideoPopupViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only from a non-null lookup in bind, so callers can drive playback through it without
   * checking for null.
   */
  @NonNull
  public final SuperPlayerView playVideoView;

  private WordVideoPopupViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperPlayerView playVideoView) {
    this.rootView = rootView;
    this.playVideoView = playVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordVideoPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() and the root gets no container
    // layout params beforehand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordVideoPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately so that bind
    // receives the popup root.
    View root = inflater.inflate(R.layout.word_video_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The player view is the one required child; if the lookup returns null, control leaves the
   * block with id still set to its id.
   */
  @NonNull
  public static WordVideoPopupViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.play_video_view;
      SuperPlayerView playVideoView = ViewBindings.findChildViewById(rootView, id);
      if (playVideoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the child
      // lookup has already succeeded.
      return new WordVideoPopupViewBinding((RelativeLayout) rootView, playVideoView);
    }
    // Converts the numeric id into its full resource name, so the exception message says which
    // view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
