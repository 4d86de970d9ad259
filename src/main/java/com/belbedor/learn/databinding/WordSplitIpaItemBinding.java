/*
 * Binds a layout that is a single shape text view with no children, so no id lookup takes place.
 * bind casts the root and stores it twice, as the root and as wordSplitIpaTv, and both fields
 * refer to the same object.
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

public final class WordSplitIpaItemBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView wordSplitIpaTv;

  private WordSplitIpaItemBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView wordSplitIpaTv) {
    this.rootView = rootView;
    this.wordSplitIpaTv = wordSplitIpaTv;
  }

@NonNull
@Override
public ShapeTextView getRoot() {
  return rootView;
}

@NonNull
public static WordSplitIpaItemBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static WordSplitIpaItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.word_split_ipa_item, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static WordSplitIpaItemBinding bind(@NonNull View rootView) {
  // With no child lookup, nothing else would dereference rootView, so this check is what rejects a
  // null root with a named message.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  ShapeTextView wordSplitIpaTv = (ShapeTextView) rootView;

  // A root of any other class fails the cast with a ClassCastException.
  return new WordSplitIpaItemBinding((ShapeTextView) rootView, wordSplitIpaTv);
}
}
