/*
 * Gives typed access to the views of the chapter_question_list_fragment layout. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up five required children by
 * id and stores them, with the root, in a new instance. It stops at the first id it cannot find
 * and throws, so an instance exists only when every field is filled.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class ChapterQuestionListFragmentBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the view it is given to NestedScrollView, so any
   * other root type fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView chapterQuestionListAnalysis;

  @NonNull
  public final TextView chapterQuestionListAnswer;

  @NonNull
  public final ImageView chapterQuestionListImage;

  @NonNull
  public final RecyclerView chapterQuestionListRecycler;

  @NonNull
  public final TextView chapterQuestionListTitle;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private ChapterQuestionListFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView chapterQuestionListAnalysis, @NonNull TextView chapterQuestionListAnswer,
      @NonNull ImageView chapterQuestionListImage,
      @NonNull RecyclerView chapterQuestionListRecycler,
      @NonNull TextView chapterQuestionListTitle) {
    this.rootView = rootView;
    this.chapterQuestionListAnalysis = chapterQuestionListAnalysis;
    this.chapterQuestionListAnswer = chapterQuestionListAnswer;
    this.chapterQuestionListImage = chapterQuestionListImage;
    this.chapterQuestionListRecycler = chapterQuestionListRecycler;
    this.chapterQuestionListTitle = chapterQuestionListTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterQuestionListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterQuestionListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned View is the layout's own root and not parent; a
    // non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.chapter_question_list_fragment, parent, false);
    // Attaching by hand keeps bind working on the layout root; parent must be non-null whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterQuestionListFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each step sets id and then breaks out on a null lookup, skipping the return; lookups run
    // analysis, answer, image, recycler, title, so only the first missing view is reported.
    missingId: {
      id = R.id.chapter_question_list_analysis;
      TextView chapterQuestionListAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (chapterQuestionListAnalysis == null) {
        break missingId;
      }

      id = R.id.chapter_question_list_answer;
      TextView chapterQuestionListAnswer = ViewBindings.findChildViewById(rootView, id);
      if (chapterQuestionListAnswer == null) {
        break missingId;
      }

      id = R.id.chapter_question_list_image;
      ImageView chapterQuestionListImage = ViewBindings.findChildViewById(rootView, id);
      if (chapterQuestionListImage == null) {
        break missingId;
      }

      id = R.id.chapter_question_list_recycler;
      RecyclerView chapterQuestionListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chapterQuestionListRecycler == null) {
        break missingId;
      }

      id = R.id.chapter_question_list_title;
      TextView chapterQuestionListTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterQuestionListTitle == null) {
        break missingId;
      }

      return new ChapterQuestionListFragmentBinding((NestedScrollView) rootView,
          chapterQuestionListAnalysis, chapterQuestionListAnswer, chapterQuestionListImage,
          chapterQuestionListRecycler, chapterQuestionListTitle);
    }
    // Example: if only the recycler is absent, the first three lookups succeed, id is left at
    // R.id.chapter_question_list_recycler, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
