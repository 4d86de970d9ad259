/*
 * Binds a fragment layout whose LinearLayout root holds two RecyclerViews, one under a top id and
 * one under a bottom id. inflate builds the tree and calls bind. bind checks the bottom list first
 * and then the top list, stopping at the first one not found. When both are found, the private
 * constructor keeps them with the root in final fields.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class WordStackListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView wordStackBottomRv;

  @NonNull
  public final RecyclerView wordStackTopRv;

  private WordStackListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView wordStackBottomRv, @NonNull RecyclerView wordStackTopRv) {
    this.rootView = rootView;
    this.wordStackBottomRv = wordStackBottomRv;
    this.wordStackTopRv = wordStackTopRv;
  }

@NonNull
@Override
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static WordStackListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static WordStackListFragmentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The root is added to the parent only on request, and that request needs a non-null parent.
  View root = inflater.inflate(R.layout.word_stack_list_fragment, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static WordStackListFragmentBinding bind(@NonNull View rootView) {
  int id;
  // Lookup order decides which id is reported. If both lists are missing, only
  // word_stack_bottom_rv appears in the message, because the first break ends the search.
  missingId: {
    id = R.id.word_stack_bottom_rv;
    RecyclerView wordStackBottomRv = ViewBindings.findChildViewById(rootView, id);
    if (wordStackBottomRv == null) {
      break missingId;
    }

    id = R.id.word_stack_top_rv;
    RecyclerView wordStackTopRv = ViewBindings.findChildViewById(rootView, id);
    if (wordStackTopRv == null) {
      break missingId;
    }

    // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
    // is of another type.
    return new WordStackListFragmentBinding((LinearLayout) rootView, wordStackBottomRv,
        wordStackTopRv);
  }
  // Reached only by a break, with id holding the first id whose view was not found.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
