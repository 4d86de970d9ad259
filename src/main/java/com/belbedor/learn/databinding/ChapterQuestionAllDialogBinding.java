/*
 * Binds the chapter_question_all_dialog layout, a ShapeLinearLayout root with an ImageView and a
 * RecyclerView inside. inflate builds the layout and calls bind, which looks up both children by
 * ID and constructs the binding only when both exist.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class ChapterQuestionAllDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView questionsAllCloseBtn;

  @NonNull
  public final RecyclerView questionsAllRecyclerView;

  private ChapterQuestionAllDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView questionsAllCloseBtn,
      @NonNull RecyclerView questionsAllRecyclerView) {
    this.rootView = rootView;
    this.questionsAllCloseBtn = questionsAllCloseBtn;
    this.questionsAllRecyclerView = questionsAllRecyclerView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterQuestionAllDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterQuestionAllDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chapter_question_all_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterQuestionAllDialogBinding bind(@NonNull View rootView) {
    int id;
    // If questions_all_close_btn is absent, the block exits with id set to its ID and the
    // RecyclerView is never searched for.
    missingId: {
      id = R.id.questions_all_close_btn;
      ImageView questionsAllCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (questionsAllCloseBtn == null) {
        break missingId;
      }

      id = R.id.questions_all_recycler_view;
      RecyclerView questionsAllRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsAllRecyclerView == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a ShapeLinearLayout.
      return new ChapterQuestionAllDialogBinding((ShapeLinearLayout) rootView, questionsAllCloseBtn,
          questionsAllRecyclerView);
    }
    // Converts the int ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
