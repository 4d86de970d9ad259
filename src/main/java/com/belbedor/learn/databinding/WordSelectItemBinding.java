/*
 * Binds the word_select_item layout, a FrameLayout root holding an ImageView and a ShapeTextView,
 * to two public fields. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the first missing id instead of returning a partial binding.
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

public final class WordSelectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView wordSelectItemImg;

  @NonNull
  public final ShapeTextView wordSelectItemTitle;

  private WordSelectItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView wordSelectItemImg,
      @NonNull ShapeTextView wordSelectItemTitle) {
    this.rootView = rootView;
    this.wordSelectItemImg = wordSelectItemImg;
    this.wordSelectItemTitle = wordSelectItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attaching separately keeps the returned view as the item root rather
    // than the parent. The item still gets layout params from that parent.
    View root = inflater.inflate(R.layout.word_select_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordSelectItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.word_select_item_img;
      ImageView wordSelectItemImg = ViewBindings.findChildViewById(rootView, id);
      if (wordSelectItemImg == null) {
        break missingId;
      }

      id = R.id.word_select_item_title;
      // The lookup result is cast to ShapeTextView on assignment, so the layout must use that
      // class for this id.
      ShapeTextView wordSelectItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (wordSelectItemTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout comes last; a different root class throws a ClassCastException.
      return new WordSelectItemBinding((FrameLayout) rootView, wordSelectItemImg,
          wordSelectItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
