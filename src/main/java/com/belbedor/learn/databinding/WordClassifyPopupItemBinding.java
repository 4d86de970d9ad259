/*
 * Binds word_classify_popup_item, whose whole layout is a single ShapeTextView, so bind performs
 * no child lookups and both fields refer to the root.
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

public final class WordClassifyPopupItemBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView wordClassifyPopupTv;

  private WordClassifyPopupItemBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView wordClassifyPopupTv) {
    this.rootView = rootView;
    this.wordClassifyPopupTv = wordClassifyPopupTv;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WordClassifyPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordClassifyPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.word_classify_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordClassifyPopupItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, and casting null succeeds in Java, so without
    // this check a null argument would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself; a root of any other class throws ClassCastException.
    ShapeTextView wordClassifyPopupTv = (ShapeTextView) rootView;

    return new WordClassifyPopupItemBinding((ShapeTextView) rootView, wordClassifyPopupTv);
  }
}
