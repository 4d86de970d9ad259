/*
 * Binds the me_icon_view layout, whose root is itself the ShapeRecyclerView. No child lookup is
 * needed, and meIconRv and rootView refer to the same object.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.belbedor.learn.R;

public final class MeIconViewBinding implements ViewBinding {
  @NonNull
  private final ShapeRecyclerView rootView;

  @NonNull
  public final ShapeRecyclerView meIconRv;

  private MeIconViewBinding(@NonNull ShapeRecyclerView rootView,
      @NonNull ShapeRecyclerView meIconRv) {
    this.rootView = rootView;
    this.meIconRv = meIconRv;
  }

  @Override
  @NonNull
  public ShapeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; adding to it happens below when requested.
    android.view.View root = inflater.inflate(R.layout.me_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeIconViewBinding bind(@NonNull android.view.View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields. A null argument instead fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only other check bind makes: the root must be a ShapeRecyclerView, or this cast throws
    // ClassCastException.
    ShapeRecyclerView meIconRv = (ShapeRecyclerView) rootView;

    return new MeIconViewBinding((ShapeRecyclerView) rootView, meIconRv);
  }
}
