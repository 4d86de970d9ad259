/*
 * Binds the vocabulary notebook screen: a LinearLayout root holding a SlidingTabLayout, a TitleBar
 * and a NestedViewPager. inflate loads R.layout.vocabulary_notebook_activity, adds the result to a
 * parent if asked, then calls bind, which finds the three children by id in order. A binding is
 * returned only when all three exist; otherwise the first missing id is reported through a
 * NullPointerException.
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

import com.hjq.bar.TitleBar;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.SlidingTabLayout;
import com.belbedor.widget.layout.NestedViewPager;

public final class VocabularyNotebookActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout wordsCollectTab;

  @NonNull
  public final TitleBar wordsCollectTitle;

  @NonNull
  public final NestedViewPager wordsCollectVp;

  private VocabularyNotebookActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout wordsCollectTab, @NonNull TitleBar wordsCollectTitle,
      @NonNull NestedViewPager wordsCollectVp) {
    this.rootView = rootView;
    this.wordsCollectTab = wordsCollectTab;
    this.wordsCollectTitle = wordsCollectTitle;
    this.wordsCollectVp = wordsCollectVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularyNotebookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyNotebookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it below, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vocabulary_notebook_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyNotebookActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.words_collect_tab;
      SlidingTabLayout wordsCollectTab = ViewBindings.findChildViewById(rootView, id);
      if (wordsCollectTab == null) {
        break missingId;
      }

      id = R.id.words_collect_title;
      // A view with this id that is not a TitleBar throws ClassCastException on assignment instead
      // of being reported as missing.
      TitleBar wordsCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (wordsCollectTitle == null) {
        break missingId;
      }

      id = R.id.words_collect_vp;
      NestedViewPager wordsCollectVp = ViewBindings.findChildViewById(rootView, id);
      if (wordsCollectVp == null) {
        break missingId;
      }

      return new VocabularyNotebookActivityBinding((LinearLayout) rootView, wordsCollectTab,
          wordsCollectTitle, wordsCollectVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
