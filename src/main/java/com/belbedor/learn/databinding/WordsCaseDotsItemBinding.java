/*
 * Wraps the words_case_dots_item layout, whose root view is also its only bound view, so getRoot
 * and wordsDotsView always return one and the same ShapeView and bind has no child lookups to
 * perform.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeView;
import com.belbedor.learn.R;

public final class WordsCaseDotsItemBinding implements ViewBinding {
  @NonNull
  private final ShapeView rootView;

  /**
   * Same object as rootView, exposed under the layout's view name.
   */
  @NonNull
  public final ShapeView wordsDotsView;

  private WordsCaseDotsItemBinding(@NonNull ShapeView rootView,
      @NonNull ShapeView wordsDotsView) {
    this.rootView = rootView;
    this.wordsDotsView = wordsDotsView;
  }

  @Override
  @NonNull
  public ShapeView getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsCaseDotsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordsCaseDotsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.words_case_dots_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordsCaseDotsItemBinding bind(@NonNull View rootView) {
    // An explicit check, because the @NonNull annotation is not enforced at run time; without it a
    // null root would only fail later, at first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ShapeView.
    ShapeView wordsDotsView = (ShapeView) rootView;

    return new WordsCaseDotsItemBinding((ShapeView) rootView, wordsDotsView);
  }
}
