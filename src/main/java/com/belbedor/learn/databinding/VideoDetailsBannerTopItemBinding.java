/*
 * Wraps the banner-top item layout, whose RelativeLayout root is the only view exposed. There are
 * no child lookups, so bind never fails on a missing ID; it only rejects a null root.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbedor.learn.R;

public final class VideoDetailsBannerTopItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private VideoDetailsBannerTopItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsBannerTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsBannerTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_details_banner_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsBannerTopItemBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass the cast unchanged and yield a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VideoDetailsBannerTopItemBinding((RelativeLayout) rootView);
  }
}
