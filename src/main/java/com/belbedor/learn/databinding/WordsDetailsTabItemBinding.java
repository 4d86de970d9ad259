/*
 * Binds the words_details_tab_item layout, a FrameLayout root holding an ImageView and a
 * ShapeTextView. Either inflate overload creates the root and passes it to bind, which also serves
 * callers holding an already inflated root. bind requires both children and throws, naming the
 * first missing id, when either is absent. Callers then read the two public fields and get the
 * root through getRoot.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class WordsDetailsTabItemBinding implements ViewBinding {
  /**
   * Stored as FrameLayout because bind casts the root to that class after the lookups.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView wordsDetailsTabImg;

  @NonNull
  public final ShapeTextView wordsDetailsTabTv;

  /**
   * Private, so only bind can create an instance and both child fields are checked before use.
   */
  private WordsDetailsTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView wordsDetailsTabImg, @NonNull ShapeTextView wordsDetailsTabTv) {
    this.rootView = rootView;
    this.wordsDetailsTabImg = wordsDetailsTabImg;
    this.wordsDetailsTabTv = wordsDetailsTabTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsDetailsTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordsDetailsTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root and not parent; attaching is
    // done below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.words_details_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordsDetailsTabItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The image is looked up before the text, so if both are missing the error names
    // words_details_tab_img only.
    missingId: {
      id = R.id.words_details_tab_img;
      ImageView wordsDetailsTabImg = ViewBindings.findChildViewById(rootView, id);
      if (wordsDetailsTabImg == null) {
        break missingId;
      }

      id = R.id.words_details_tab_tv;
      ShapeTextView wordsDetailsTabTv = ViewBindings.findChildViewById(rootView, id);
      if (wordsDetailsTabTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new WordsDetailsTabItemBinding((FrameLayout) rootView, wordsDetailsTabImg,
          wordsDetailsTabTv);
    }
    // Turns the failed numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
