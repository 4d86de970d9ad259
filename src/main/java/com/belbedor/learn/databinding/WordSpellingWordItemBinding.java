/*
 * Binds a list item whose shape layout root holds a line view and a text view, and exposes both
 * plus the root as typed fields. inflate creates the item tree and delegates to bind. bind looks
 * up the two children by id before the private constructor stores them.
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
import com.belbedor.learn.R;

public final class WordSpellingWordItemBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final View wordSpellingWordLine;

  @NonNull
  public final TextView wordSpellingWordTv;

  @NonNull
  public final ShapeLinearLayout wordSpellingWordView;

  private WordSpellingWordItemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull View wordSpellingWordLine, @NonNull TextView wordSpellingWordTv,
      @NonNull ShapeLinearLayout wordSpellingWordView) {
    this.rootView = rootView;
    this.wordSpellingWordLine = wordSpellingWordLine;
    this.wordSpellingWordTv = wordSpellingWordTv;
    this.wordSpellingWordView = wordSpellingWordView;
  }

@NonNull
@Override
public ShapeLinearLayout getRoot() {
  return rootView;
}

@NonNull
public static WordSpellingWordItemBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static WordSpellingWordItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is used only for layout params during inflation, and the add happens below. A true
  // attachToParent with a null parent throws on addView.
  View root = inflater.inflate(R.layout.word_spelling_word_item, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static WordSpellingWordItemBinding bind(@NonNull View rootView) {
  int id;
  // Lookups run line first, then text. The first one that returns null breaks out with id naming
  // that child, so only the first missing view is reported.
  missingId: {
    id = R.id.word_spelling_word_line;
    View wordSpellingWordLine = ViewBindings.findChildViewById(rootView, id);
    if (wordSpellingWordLine == null) {
      break missingId;
    }

    id = R.id.word_spelling_word_tv;
    TextView wordSpellingWordTv = ViewBindings.findChildViewById(rootView, id);
    if (wordSpellingWordTv == null) {
      break missingId;
    }

    // wordSpellingWordView is the root itself, so it and getRoot() return the same object. A root
    // that is not a ShapeLinearLayout throws ClassCastException here.
    ShapeLinearLayout wordSpellingWordView = (ShapeLinearLayout) rootView;

    return new WordSpellingWordItemBinding((ShapeLinearLayout) rootView, wordSpellingWordLine,
        wordSpellingWordTv, wordSpellingWordView);
  }
  // Reached only when a lookup breaks out of the block above.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
