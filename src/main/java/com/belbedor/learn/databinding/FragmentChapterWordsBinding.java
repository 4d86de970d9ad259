/*
 * Holds typed references to the views of the fragment_chapter_words layout: a NestedViewPager and
 * a SlidingTabLayout under a LinearLayout root. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated view to bind
 * directly. bind looks up each required child by id and throws if one is absent, so a constructed
 * instance always has every field set.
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

public final class FragmentChapterWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedViewPager chapterWordsPager;

  @NonNull
  public final SlidingTabLayout chapterWordsTabLayout;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private FragmentChapterWordsBinding(@NonNull LinearLayout rootView,
      @NonNull NestedViewPager chapterWordsPager,
      @NonNull SlidingTabLayout chapterWordsTabLayout) {
    this.rootView = rootView;
    this.chapterWordsPager = chapterWordsPager;
    this.chapterWordsTabLayout = chapterWordsTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent without adding the view. Attaching by hand afterwards keeps root as the inflated
    // view, which bind needs. It also means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_chapter_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterWordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chapter_words_pager;
      NestedViewPager chapterWordsPager = ViewBindings.findChildViewById(rootView, id);
      if (chapterWordsPager == null) {
        break missingId;
      }

      id = R.id.chapter_words_tab_layout;
      SlidingTabLayout chapterWordsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (chapterWordsTabLayout == null) {
        break missingId;
      }

      return new FragmentChapterWordsBinding((LinearLayout) rootView, chapterWordsPager,
          chapterWordsTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
