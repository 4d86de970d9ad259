/*
 * Binds the words_collect_fragment layout, a LinearLayout root holding a SlidingTabLayout and a
 * NestedViewPager. Both inflate overloads end in bind, and bind is also open to callers that
 * inflated the root themselves. bind returns a binding only when both children are found, and
 * otherwise throws naming the missing id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.SlidingTabLayout;
import com.belbedor.widget.layout.NestedViewPager;

public final class WordsCollectFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout wordsCollectTab;

  @NonNull
  public final NestedViewPager wordsCollectVp;

  private WordsCollectFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout wordsCollectTab, @NonNull NestedViewPager wordsCollectVp) {
    this.rootView = rootView;
    this.wordsCollectTab = wordsCollectTab;
    this.wordsCollectVp = wordsCollectVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsCollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordsCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root and not parent; a non-null
    // parent is required when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.words_collect_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tab is looked up before the pager, so when both are missing the error names
   * words_collect_tab only.
   */
  @NonNull
  public static WordsCollectFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.words_collect_tab;
      SlidingTabLayout wordsCollectTab = ViewBindings.findChildViewById(rootView, id);
      if (wordsCollectTab == null) {
        break missingId;
      }

      id = R.id.words_collect_vp;
      NestedViewPager wordsCollectVp = ViewBindings.findChildViewById(rootView, id);
      if (wordsCollectVp == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; rootView must be a LinearLayout or the cast throws
      // ClassCastException.
      return new WordsCollectFragmentBinding((LinearLayout) rootView, wordsCollectTab,
          wordsCollectVp);
    }
    // Converts the numeric id kept by the failed lookup into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
