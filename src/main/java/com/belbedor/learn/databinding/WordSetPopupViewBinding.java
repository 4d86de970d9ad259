/*
 * Wraps the popup layout so callers reach its close image and seven shape text buttons through
 * typed final fields instead of repeated id lookups. Five buttons carry font ids and two carry
 * split yes/no ids. Callers either inflate, which builds the view tree and hands it to bind, or
 * call bind on an existing tree. bind resolves every child by id and only then calls the private
 * constructor. The fields never change afterwards, so one instance stays tied to one view tree.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class WordSetPopupViewBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView wordsSetCloseBtn;

  @NonNull
  public final ShapeTextView wordsSetFontFiveBtn;

  @NonNull
  public final ShapeTextView wordsSetFontFourBtn;

  @NonNull
  public final ShapeTextView wordsSetFontOneBtn;

  @NonNull
  public final ShapeTextView wordsSetFontThreeBtn;

  @NonNull
  public final ShapeTextView wordsSetFontTwoBtn;

  @NonNull
  public final ShapeTextView wordsSetSplitNoBtn;

  @NonNull
  public final ShapeTextView wordsSetSplitYesBtn;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already found to be non-null.
   */
  private WordSetPopupViewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView wordsSetCloseBtn, @NonNull ShapeTextView wordsSetFontFiveBtn,
      @NonNull ShapeTextView wordsSetFontFourBtn, @NonNull ShapeTextView wordsSetFontOneBtn,
      @NonNull ShapeTextView wordsSetFontThreeBtn, @NonNull ShapeTextView wordsSetFontTwoBtn,
      @NonNull ShapeTextView wordsSetSplitNoBtn, @NonNull ShapeTextView wordsSetSplitYesBtn) {
    this.rootView = rootView;
    this.wordsSetCloseBtn = wordsSetCloseBtn;
    this.wordsSetFontFiveBtn = wordsSetFontFiveBtn;
    this.wordsSetFontFourBtn = wordsSetFontFourBtn;
    this.wordsSetFontOneBtn = wordsSetFontOneBtn;
    this.wordsSetFontThreeBtn = wordsSetFontThreeBtn;
    this.wordsSetFontTwoBtn = wordsSetFontTwoBtn;
    this.wordsSetSplitNoBtn = wordsSetSplitNoBtn;
    this.wordsSetSplitYesBtn = wordsSetSplitYesBtn;
  }

@NonNull
@Override
public ShapeLinearLayout getRoot() {
  return rootView;
}

@NonNull
public static WordSetPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static WordSetPopupViewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing false here, even when attaching, lets a given parent supply layout params while the
  // add happens below. With attachToParent true the parent must be non-null, or addView throws a
  // NullPointerException.
  View root = inflater.inflate(R.layout.word_set_popup_view, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static WordSetPopupViewBinding bind(@NonNull View rootView) {
  int id;
  // Each failed lookup breaks out of this block with id still holding the id that failed, which
  // skips the return. For example, if the four-font button is absent, the close and five-font
  // lookups succeed, id ends as words_set_font_four_btn, and the exception below names it.
  missingId: {
    id = R.id.words_set_close_btn;
    ImageView wordsSetCloseBtn = ViewBindings.findChildViewById(rootView, id);
    if (wordsSetCloseBtn == null) {
      break missingId;
    }

    id = R.id.words_set_font_five_btn;
    ShapeTextView wordsSetFontFiveBtn = ViewBindings.findChildViewById(rootView, id);
    if (wordsSetFontFiveBtn == null) {
      break missingId;
    }

    id = R.id.words_set_font_four_btn;
    ShapeTextView wordsSetFontFourBtn = ViewBindings.findChildViewById(rootView, id);
    if (wordsSetFontFourBtn == null) {
      break missingId;
    }

    id = R.id.words_set_font_one_btn;
    ShapeTextView wordsSetFontOneBtn = ViewBindings.findChildViewById(rootView, id);
    if (wordsSetFontOneBtn == null) {
      break missingId;
    }

    id = R.id.words_set_font_three_btn;
    ShapeTextView wordsSetFontThreeBtn = ViewBindings.findChildViewById(rootView, id);
    if (wordsSetFontThreeBtn == null) {
      break missingId;
    }

    id = R.id.words_set_font_two_btn;
    ShapeTextView wordsSetFontTwoBtn = ViewBindings.findChildViewById(rootView, id);
    if (wordsSetFontTwoBtn == null) {
      break missingId;
    }

    id = R.id.words_set_split_no_btn;
    ShapeTextView wordsSetSplitNoBtn = ViewBindings.findChildViewById(rootView, id);
    if (wordsSetSplitNoBtn == null) {
      break missingId;
    }

    id = R.id.words_set_split_yes_btn;
    ShapeTextView wordsSetSplitYesBtn = ViewBindings.findChildViewById(rootView, id);
    if (wordsSetSplitYesBtn == null) {
      break missingId;
    }

    // The root itself must be a ShapeLinearLayout; any other root type ends in a
    // ClassCastException rather than the missing-id error.
    return new WordSetPopupViewBinding((ShapeLinearLayout) rootView, wordsSetCloseBtn,
        wordsSetFontFiveBtn, wordsSetFontFourBtn, wordsSetFontOneBtn, wordsSetFontThreeBtn,
        wordsSetFontTwoBtn, wordsSetSplitNoBtn, wordsSetSplitYesBtn);
  }
  // Reached only through a break; the resource name turns the numeric id into readable text for
  // the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
