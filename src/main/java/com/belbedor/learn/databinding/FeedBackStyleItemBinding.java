/*
 * Wraps the feed_back_style_item layout, whose whole tree is a single ShapeTextView. bind performs
 * no child lookups: the root serves as both getRoot and feedBackStyleItemName, so the two refer to
 * the same object.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class FeedBackStyleItemBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView feedBackStyleItemName;

  private FeedBackStyleItemBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView feedBackStyleItemName) {
    this.rootView = rootView;
    this.feedBackStyleItemName = feedBackStyleItemName;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_back_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackStyleItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the only failure
    // reported by message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast.
    ShapeTextView feedBackStyleItemName = (ShapeTextView) rootView;

    return new FeedBackStyleItemBinding((ShapeTextView) rootView, feedBackStyleItemName);
  }
}
