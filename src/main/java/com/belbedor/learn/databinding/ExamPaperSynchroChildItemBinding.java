/*
 * Binds the exam_paper_synchro_child_item layout: a LinearLayout root holding an ImageView and a
 * TextView that are found by id. inflate creates the layout and hands its root to bind. bind
 * builds the binding only when both views are found and otherwise throws, naming the missing id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class ExamPaperSynchroChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView examPaperSynchroChildItemImg;

  @NonNull
  public final TextView examPaperSynchroChildItemTitle;

  private ExamPaperSynchroChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView examPaperSynchroChildItemImg,
      @NonNull TextView examPaperSynchroChildItemTitle) {
    this.rootView = rootView;
    this.examPaperSynchroChildItemImg = examPaperSynchroChildItemImg;
    this.examPaperSynchroChildItemTitle = examPaperSynchroChildItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPaperSynchroChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPaperSynchroChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.exam_paper_synchro_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPaperSynchroChildItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can name the view that was not found.
    int id;
    // The image is looked up before the title, and the first null leaves the block. If both are
    // missing, id stays R.id.exam_paper_synchro_child_item_img and only the image is reported.
    missingId: {
      id = R.id.exam_paper_synchro_child_item_img;
      ImageView examPaperSynchroChildItemImg = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSynchroChildItemImg == null) {
        break missingId;
      }

      id = R.id.exam_paper_synchro_child_item_title;
      TextView examPaperSynchroChildItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSynchroChildItemTitle == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ExamPaperSynchroChildItemBinding((LinearLayout) rootView,
          examPaperSynchroChildItemImg, examPaperSynchroChildItemTitle);
    }
    // Converts the remaining id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
