/*
 * Gives typed access to the me_banner_view layout: its ConstraintLayout root and the Banner child
 * with id me_banner. inflate builds the tree and delegates to bind, which throws when the Banner
 * is absent rather than returning a binding with a null field.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbedor.learn.R;
import com.youth.banner.Banner;

public final class MeBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner meBanner;

  private MeBannerViewBinding(@NonNull ConstraintLayout rootView, @NonNull Banner meBanner) {
    this.rootView = rootView;
    this.meBanner = meBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it separately, and only
    // when attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.me_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeBannerViewBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.me_banner;
      Banner meBanner = rootView.findViewById(id);
      if (meBanner == null) {
        break missingId;
      }

      return new MeBannerViewBinding((ConstraintLayout) rootView, meBanner);
    }
    // Reached only when the Banner lookup returned null, so at this point id is R.id.me_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
