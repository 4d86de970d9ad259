/*
 * Gives typed access to the words_syllable_item layout, whose root is a ShapeLinearLayout. The
 * inflate overloads create that root and pass it to bind. bind finds the ImageView and TextView
 * children by id. It takes wordsSyllableItemView directly from the root, so that field and getRoot
 * return the same object.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class WordsSyllableItemBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView wordsSyllableItemImg;

  @NonNull
  public final TextView wordsSyllableItemTv;

  /**
   * Not a child view: bind sets it to the root itself.
   */
  @NonNull
  public final ShapeLinearLayout wordsSyllableItemView;

  private WordsSyllableItemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView wordsSyllableItemImg, @NonNull TextView wordsSyllableItemTv,
      @NonNull ShapeLinearLayout wordsSyllableItemView) {
    this.rootView = rootView;
    this.wordsSyllableItemImg = wordsSyllableItemImg;
    this.wordsSyllableItemTv = wordsSyllableItemTv;
    this.wordsSyllableItemView = wordsSyllableItemView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsSyllableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordsSyllableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.words_syllable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordsSyllableItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // Only these two children are looked up. If words_syllable_item_img is missing, the tv
      // lookup never runs.
      id = R.id.words_syllable_item_img;
      ImageView wordsSyllableItemImg = ViewBindings.findChildViewById(rootView, id);
      if (wordsSyllableItemImg == null) {
        break missingId;
      }

      id = R.id.words_syllable_item_tv;
      TextView wordsSyllableItemTv = ViewBindings.findChildViewById(rootView, id);
      if (wordsSyllableItemTv == null) {
        break missingId;
      }

      // There is no lookup and no null check here, so id still holds words_syllable_item_tv. The
      // missing-id path cannot be reached from this step. A root that is not a ShapeLinearLayout
      // throws ClassCastException instead.
      ShapeLinearLayout wordsSyllableItemView = (ShapeLinearLayout) rootView;

      return new WordsSyllableItemBinding((ShapeLinearLayout) rootView, wordsSyllableItemImg,
          wordsSyllableItemTv, wordsSyllableItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
