/*
 * Wraps the nature item layout, whose root is a ShapeLinearLayout holding two ShapeTextView
 * children, in an object with typed final fields. inflate builds the layout and passes its root to
 * bind, and bind checks that both children exist before it constructs the binding. The root is
 * exposed twice, through getRoot and through the wordStudyNatureItemView field.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class WordStudyNatureItemBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView wordStudyNatureItemIpa;

  @NonNull
  public final ShapeTextView wordStudyNatureItemLetter;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ShapeLinearLayout wordStudyNatureItemView;

  private WordStudyNatureItemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView wordStudyNatureItemIpa,
      @NonNull ShapeTextView wordStudyNatureItemLetter,
      @NonNull ShapeLinearLayout wordStudyNatureItemView) {
    this.rootView = rootView;
    this.wordStudyNatureItemIpa = wordStudyNatureItemIpa;
    this.wordStudyNatureItemLetter = wordStudyNatureItemLetter;
    this.wordStudyNatureItemView = wordStudyNatureItemView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the item root gets no container layout params until the caller
   * adds it somewhere.
   */
  @NonNull
  public static WordStudyNatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordStudyNatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the item root itself, which bind
    // needs; attaching is done by hand just after.
    View root = inflater.inflate(R.layout.word_study_nature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the two text children in order and throws for the first one missing; the root view
   * needs no lookup.
   */
  @NonNull
  public static WordStudyNatureItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.word_study_nature_item_ipa;
      ShapeTextView wordStudyNatureItemIpa = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyNatureItemIpa == null) {
        break missingId;
      }

      id = R.id.word_study_nature_item_letter;
      ShapeTextView wordStudyNatureItemLetter = ViewBindings.findChildViewById(rootView, id);
      if (wordStudyNatureItemLetter == null) {
        break missingId;
      }

      // The item view is the root itself, so it is cast rather than searched for. A root of any
      // other type throws ClassCastException here.
      ShapeLinearLayout wordStudyNatureItemView = (ShapeLinearLayout) rootView;

      return new WordStudyNatureItemBinding((ShapeLinearLayout) rootView, wordStudyNatureItemIpa,
          wordStudyNatureItemLetter, wordStudyNatureItemView);
    }
    // Reached only after a break, with id still naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
