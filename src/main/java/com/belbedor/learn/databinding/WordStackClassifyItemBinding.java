/*
 * Binds a layout that is one shape text view with no children, so bind does no id lookup. It casts
 * the root and stores it both as the root and as wordStackClassifyTitle, and the two fields are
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

public final class WordStackClassifyItemBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView wordStackClassifyTitle;

  private WordStackClassifyItemBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView wordStackClassifyTitle) {
    this.rootView = rootView;
    this.wordStackClassifyTitle = wordStackClassifyTitle;
  }

@NonNull
@Override
public ShapeTextView getRoot() {
  return rootView;
}

@NonNull
public static WordStackClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static WordStackClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates with the parent only for layout params, then adds the root only when attachToParent
  // asks for it.
  View root = inflater.inflate(R.layout.word_stack_classify_item, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static WordStackClassifyItemBinding bind(@NonNull View rootView) {
  // This explicit check is the only thing that rejects a null root, since no child lookup would
  // touch it.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  ShapeTextView wordStackClassifyTitle = (ShapeTextView) rootView;

  // Any root that is not a ShapeTextView throws a ClassCastException at this cast.
  return new WordStackClassifyItemBinding((ShapeTextView) rootView, wordStackClassifyTitle);
}
}
