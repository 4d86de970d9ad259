/*
 * Binds the splash screen layout: a FrameLayout root holding an AppCompatTextView, an inner
 * FrameLayout and an ImageView, each found by id. The inflate overloads inflate with attachToRoot
 * false, optionally add the root to the parent and hand it to bind. Bind checks the three ids in a
 * fixed order and throws with the name of the first one it cannot find.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView ivSplashName;

  /**
   * Declared as FrameLayout, the same type as the root, but found through its own id and held
   * separately from rootView.
   */
  @NonNull
  public final FrameLayout ivSplashNotView;

  @NonNull
  public final ImageView splashImage;

  private SplashActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView ivSplashName, @NonNull FrameLayout ivSplashNotView,
      @NonNull ImageView splashImage) {
    this.rootView = rootView;
    this.ivSplashName = ivSplashName;
    this.ivSplashNotView = ivSplashNotView;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its resource id left in 'id'.
    int id;
    missingId: {
      id = R.id.iv_splash_name;
      AppCompatTextView ivSplashName = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashName == null) {
        break missingId;
      }

      // Checked second, so if both this view and splash_image are absent, the error names
      // iv_splash_not_view.
      id = R.id.iv_splash_not_view;
      FrameLayout ivSplashNotView = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashNotView == null) {
        break missingId;
      }

      id = R.id.splash_image;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      // Only reached with all three views found; the root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new SplashActivityBinding((FrameLayout) rootView, ivSplashName, ivSplashNotView,
          splashImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
