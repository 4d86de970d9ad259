/*
 * Wraps the spelling item layout, whose root is itself the single ShapeTextView, so the binding
 * holds that one view twice: as getRoot and as wordStudySpellingItemTv. inflate builds the layout
 * and hands its root to bind, which casts it with no child lookups.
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

public final class WordStudySpellingItemBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  /**
   * Holds the same object as rootView, because bind casts the root once and stores it in both
   * places.
   */
  @NonNull
  public final ShapeTextView wordStudySpellingItemTv;

  private WordStudySpellingItemBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView wordStudySpellingItemTv) {
    this.rootView = rootView;
    this.wordStudySpellingItemTv = wordStudySpellingItemTv;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WordStudySpellingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordStudySpellingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the text view itself rather than the parent, and bind
    // relies on that.
    View root = inflater.inflate(R.layout.word_study_spelling_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no child lookups, so it cannot fail on a missing id; it fails only on a null root or
   * on a root that is not a ShapeTextView.
   */
  @NonNull
  public static WordStudySpellingItemBinding bind(@NonNull View rootView) {
    // Needed because a cast of null succeeds in Java; without this check a null root would give a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ShapeTextView, otherwise this cast throws ClassCastException.
    ShapeTextView wordStudySpellingItemTv = (ShapeTextView) rootView;

    return new WordStudySpellingItemBinding((ShapeTextView) rootView, wordStudySpellingItemTv);
  }
}
