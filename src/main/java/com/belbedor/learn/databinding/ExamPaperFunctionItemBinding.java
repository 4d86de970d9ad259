/*
 * Binds the exam_paper_function_item layout: a LinearLayout root holding an icon ImageView and a
 * title TextView. Both inflate overloads create the row and pass it to bind. bind finds both
 * children by ID in order and throws with the resource name of the first one it cannot find.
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

/**
 * Field references are final and set only through the private constructor, which bind calls after
 * both searches have succeeded.
 */
public final class ExamPaperFunctionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView examPaperFunctionIcon;

  @NonNull
  public final TextView examPaperFunctionTitle;

  private ExamPaperFunctionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView examPaperFunctionIcon, @NonNull TextView examPaperFunctionTitle) {
    this.rootView = rootView;
    this.examPaperFunctionIcon = examPaperFunctionIcon;
    this.examPaperFunctionTitle = examPaperFunctionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPaperFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPaperFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params; the row is attached on the next line, and
    // only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.exam_paper_function_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPaperFunctionItemBinding bind(@NonNull View rootView) {
    int id;
    // A null search result breaks out of this block with id still set to that view's ID. For
    // example, a missing title skips the constructor, and the error reports
    // exam_paper_function_title.
    missingId: {
      id = R.id.exam_paper_function_icon;
      ImageView examPaperFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (examPaperFunctionIcon == null) {
        break missingId;
      }

      id = R.id.exam_paper_function_title;
      TextView examPaperFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (examPaperFunctionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both
      // children were found.
      return new ExamPaperFunctionItemBinding((LinearLayout) rootView, examPaperFunctionIcon,
          examPaperFunctionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
