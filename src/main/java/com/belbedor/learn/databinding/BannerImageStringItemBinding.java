/*
 * Binds the banner_image_string_item layout, whose root is a single ImageView. No ID lookup takes
 * place, because the root itself is the banner image.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbedor.learn.R;

/**
 * A view binding class for the banner_image_string_item.xml layout
 */
public final class BannerImageStringItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView bannerItemImg;

  private BannerImageStringItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView bannerItemImg) {
    this.rootView = rootView;
    this.bannerItemImg = bannerItemImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerImageStringItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerImageStringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_image_string_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind looks nothing up by ID, so it cannot report a missing view. It fails only on a null root,
   * which is rejected up front with a NullPointerException naming the parameter, or on a root that
   * is not an ImageView, which fails at the cast.
   */
  @NonNull
  public static BannerImageStringItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the banner image
    ImageView bannerItemImg = (ImageView) rootView;

    // rootView and bannerItemImg are the same object, so getRoot and the field both return the one
    // view.
    return new BannerImageStringItemBinding((ImageView) rootView, bannerItemImg);
  }
}
