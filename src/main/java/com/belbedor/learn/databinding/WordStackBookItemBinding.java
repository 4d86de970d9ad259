/*
 * Binds an item whose shape layout root holds one shape image view and two text views. inflate
 * creates the tree and calls bind. bind resolves the image, then the number text, then the title
 * text, and stops at the first absent one. Only a full set reaches the private constructor, which
 * stores the views in final fields.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.belbedor.learn.R;

public final class WordStackBookItemBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeImageView wordStackBookImg;

  @NonNull
  public final TextView wordStackBookNum;

  @NonNull
  public final TextView wordStackBookTitle;

  private WordStackBookItemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeImageView wordStackBookImg, @NonNull TextView wordStackBookNum,
      @NonNull TextView wordStackBookTitle) {
    this.rootView = rootView;
    this.wordStackBookImg = wordStackBookImg;
    this.wordStackBookNum = wordStackBookNum;
    this.wordStackBookTitle = wordStackBookTitle;
  }

@NonNull
@Override
public ShapeLinearLayout getRoot() {
  return rootView;
}

@NonNull
public static WordStackBookItemBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static WordStackBookItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The root is added to the parent only when attachToParent is true, and in that case the parent
  // must be non-null.
  View root = inflater.inflate(R.layout.word_stack_book_item, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static WordStackBookItemBinding bind(@NonNull View rootView) {
  int id;
  // If the number view is missing, the image lookup has already succeeded, id now holds
  // word_stack_book_num, and the break sends control to the exception naming it. The image found
  // earlier is simply dropped.
  missingId: {
    id = R.id.word_stack_book_img;
    ShapeImageView wordStackBookImg = ViewBindings.findChildViewById(rootView, id);
    if (wordStackBookImg == null) {
      break missingId;
    }

    id = R.id.word_stack_book_num;
    TextView wordStackBookNum = ViewBindings.findChildViewById(rootView, id);
    if (wordStackBookNum == null) {
      break missingId;
    }

    id = R.id.word_stack_book_title;
    TextView wordStackBookTitle = ViewBindings.findChildViewById(rootView, id);
    if (wordStackBookTitle == null) {
      break missingId;
    }

    // Casting the root demands a ShapeLinearLayout, so the layout's top element must be that type.
    return new WordStackBookItemBinding((ShapeLinearLayout) rootView, wordStackBookImg,
        wordStackBookNum, wordStackBookTitle);
  }
  // Reached only by a break out of the labeled block above.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
