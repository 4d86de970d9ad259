/*
 * Binds the chapter-question fragment layout, a LinearLayout root with a SlidingTabLayout and a
 * NestedViewPager. inflate loads R.layout.video_chapter_question_fragment, adds it to the parent
 * only when asked, and passes the tree to bind, which looks up both children by id. If either is
 * absent, bind throws a NullPointerException naming the first missing id, so a returned binding
 * never holds a null field.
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

public final class VideoChapterQuestionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout chapterQuestionTabLayout;

  @NonNull
  public final NestedViewPager chapterWordsPager;

  private VideoChapterQuestionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout chapterQuestionTabLayout,
      @NonNull NestedViewPager chapterWordsPager) {
    this.rootView = rootView;
    this.chapterQuestionTabLayout = chapterQuestionTabLayout;
    this.chapterWordsPager = chapterWordsPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChapterQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChapterQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that parent only informs layout params. A null parent together with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.video_chapter_question_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChapterQuestionFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // The tab layout is checked first, so when both views are absent the message names
    // chapter_question_tab_layout.
    missingId: {
      id = R.id.chapter_question_tab_layout;
      SlidingTabLayout chapterQuestionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (chapterQuestionTabLayout == null) {
        break missingId;
      }

      id = R.id.chapter_words_pager;
      NestedViewPager chapterWordsPager = ViewBindings.findChildViewById(rootView, id);
      if (chapterWordsPager == null) {
        break missingId;
      }

      return new VideoChapterQuestionFragmentBinding((LinearLayout) rootView,
          chapterQuestionTabLayout, chapterWordsPager);
    }
    // Reached only through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
