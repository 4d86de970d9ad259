/*
 * Binds the banner_image_item layout, whose root is a CardView holding one ImageView found by ID.
 * inflate produces the root and passes it to bind, which either builds the binding or throws,
 * naming the missing ID.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

/**
 * A view binding class for the banner_image_item.xml layout
 */
public final class BannerImageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  public final ImageView bannerItemImg;

  private BannerImageItemBinding(@NonNull CardView rootView, @NonNull ImageView bannerItemImg) {
    this.rootView = rootView;
    this.bannerItemImg = bannerItemImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here even when attaching is requested, so inflate returns the
    // CardView itself to bind, not the parent.
    View root = inflater.inflate(R.layout.banner_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_item_img;
      ImageView bannerItemImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemImg == null) {
        break missingId;
      }

      // A root that is not a CardView throws a ClassCastException here, after the image lookup has
      // already succeeded.
      return new BannerImageItemBinding((CardView) rootView, bannerItemImg);
    }
    // The message carries the resource name of the missing ID, for example
    // "com.belbedor.learn:id/banner_item_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
