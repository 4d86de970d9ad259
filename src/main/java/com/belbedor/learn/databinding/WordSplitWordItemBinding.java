/*
 * Binds an item whose plain LinearLayout root holds a line view and a text view. inflate builds
 * the tree and passes it to bind. bind resolves both children by id in that order and creates the
 * instance through the private constructor only when both exist.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class WordSplitWordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View wordSplitWordLine;

  @NonNull
  public final TextView wordSplitWordTv;

  private WordSplitWordItemBinding(@NonNull LinearLayout rootView,
      @NonNull View wordSplitWordLine, @NonNull TextView wordSplitWordTv) {
    this.rootView = rootView;
    this.wordSplitWordLine = wordSplitWordLine;
    this.wordSplitWordTv = wordSplitWordTv;
  }

@NonNull
@Override
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static WordSplitWordItemBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static WordSplitWordItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates detached and adds the root to the parent only on request. A null parent with
  // attachToParent true makes addView throw.
  View root = inflater.inflate(R.layout.word_split_word_item, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static WordSplitWordItemBinding bind(@NonNull View rootView) {
  int id;
  // Suppose word_split_word_tv is absent but the line exists. The line lookup passes, id is set to
  // the text view's id, and the break skips the return, so the message below carries that name.
  missingId: {
    id = R.id.word_split_word_line;
    View wordSplitWordLine = ViewBindings.findChildViewById(rootView, id);
    if (wordSplitWordLine == null) {
      break missingId;
    }

    id = R.id.word_split_word_tv;
    TextView wordSplitWordTv = ViewBindings.findChildViewById(rootView, id);
    if (wordSplitWordTv == null) {
      break missingId;
    }

    // The root needs only to be a LinearLayout or a subclass of it for this cast to succeed;
    // otherwise a ClassCastException is thrown.
    return new WordSplitWordItemBinding((LinearLayout) rootView, wordSplitWordLine,
        wordSplitWordTv);
  }
  // Runs only after a break and builds the message from the id that failed.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
