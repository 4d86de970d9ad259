/*
 * Binds the words_read_star_item layout, whose whole content is a single ImageView at the root.
 * Both inflate overloads create the view and pass it to bind. bind looks up no children: it checks
 * the root for null and uses the same object both as the root and as wordsReadStarImg.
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

public final class WordsReadStarItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same ImageView object that getRoot returns.
   */
  @NonNull
  public final ImageView wordsReadStarImg;

  private WordsReadStarItemBinding(@NonNull ImageView rootView, @NonNull ImageView wordsReadStarImg) {
    this.rootView = rootView;
    this.wordsReadStarImg = wordsReadStarImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsReadStarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordsReadStarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.words_read_star_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordsReadStarItemBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check stands in for the missing-id path the other
    // bindings use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This assignment is the root cast to its own type. It throws ClassCastException if the layout
    // root is not an ImageView.
    ImageView wordsReadStarImg = (ImageView) rootView;

    return new WordsReadStarItemBinding((ImageView) rootView, wordsReadStarImg);
  }
}
