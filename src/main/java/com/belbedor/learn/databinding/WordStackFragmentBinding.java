/*
 * Binds a fragment layout whose LinearLayout root holds a NestedViewPager and a RecyclerView.
 * inflate creates the tree and defers to bind. bind resolves the pager before the recycler view,
 * and the first missing id aborts with an exception. Otherwise the private constructor stores all
 * three views in final fields.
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
import com.belbedor.widget.layout.NestedViewPager;

public final class WordStackFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedViewPager wordClassifyPager;

  @NonNull
  public final RecyclerView wordClassifyTabRv;

  private WordStackFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NestedViewPager wordClassifyPager, @NonNull RecyclerView wordClassifyTabRv) {
    this.rootView = rootView;
    this.wordClassifyPager = wordClassifyPager;
    this.wordClassifyTabRv = wordClassifyTabRv;
  }

@NonNull
@Override
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static WordStackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static WordStackFragmentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing false and adding below gives the same tree as attaching during inflation. A null
  // parent with attachToParent true throws on addView.
  View root = inflater.inflate(R.layout.word_stack_fragment, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static WordStackFragmentBinding bind(@NonNull View rootView) {
  int id;
  // The pager is looked up first. If it is absent, id stays word_classify_pager and the recycler
  // view is never searched; if only the recycler view is absent, id becomes word_classify_tab_rv.
  missingId: {
    id = R.id.word_classify_pager;
    NestedViewPager wordClassifyPager = ViewBindings.findChildViewById(rootView, id);
    if (wordClassifyPager == null) {
      break missingId;
    }

    id = R.id.word_classify_tab_rv;
    RecyclerView wordClassifyTabRv = ViewBindings.findChildViewById(rootView, id);
    if (wordClassifyTabRv == null) {
      break missingId;
    }

    // The root must be a LinearLayout or a subclass of it, or this cast throws ClassCastException.
    return new WordStackFragmentBinding((LinearLayout) rootView, wordClassifyPager,
        wordClassifyTabRv);
  }
  // Runs only after a break; the resource name makes the failing id readable in the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
