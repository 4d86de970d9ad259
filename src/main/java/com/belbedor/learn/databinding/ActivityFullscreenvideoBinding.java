/*
 * Binds the activity_fullscreenvideo layout, whose LinearLayout root holds a SuperPlayerView and
 * two text views. inflate creates the view tree and hands it to bind. bind looks up the three
 * views in order and builds an immutable holder with public final fields. It throws a
 * NullPointerException on the first one it cannot find, so no holder exists with a missing player
 * or text view.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class ActivityFullscreenvideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperPlayerView superVodPlayerView;

  @NonNull
  public final TextView tvQuanping;

  @NonNull
  public final TextView tvQuanping1;

  private ActivityFullscreenvideoBinding(@NonNull LinearLayout rootView,
      @NonNull SuperPlayerView superVodPlayerView, @NonNull TextView tvQuanping,
      @NonNull TextView tvQuanping1) {
    this.rootView = rootView;
    this.superVodPlayerView = superVodPlayerView;
    this.tvQuanping = tvQuanping;
    this.tvQuanping1 = tvQuanping1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root detached, with its layout attributes not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params can be generated; the explicit addView
    // below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fullscreenvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenvideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id tracks the ID currently being searched, so a break out of the block leaves the failing ID
    // in place for the error message.
    missingId: {
      id = R.id.superVodPlayerView;
      SuperPlayerView superVodPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (superVodPlayerView == null) {
        break missingId;
      }

      id = R.id.tv_quanping;
      TextView tvQuanping = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanping == null) {
        break missingId;
      }

      id = R.id.tv_quanping1;
      TextView tvQuanping1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanping1 == null) {
        break missingId;
      }

      // Reached only after all three lookups return views; the root has to be a LinearLayout or
      // the cast throws.
      return new ActivityFullscreenvideoBinding((LinearLayout) rootView, superVodPlayerView,
          tvQuanping, tvQuanping1);
    }
    // For example, if tv_quanping1 is absent, the player and tv_quanping are found first, and the
    // message ends with a name such as com.belbedor.learn:id/tv_quanping1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
