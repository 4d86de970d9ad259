/*
 * Binds the exam_paper_label_item layout, whose only view is a ShapeTextView root used as the
 * label title. Both inflate overloads inflate it and call bind. bind does no child search: it
 * checks the root for null and wraps it.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class ExamPaperLabelItemBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  /**
   * Filled by bind with the root itself, so this field and getRoot() are one ShapeTextView.
   */
  @NonNull
  public final ShapeTextView examPaperLabelItemTitle;

  private ExamPaperLabelItemBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView examPaperLabelItemTitle) {
    this.rootView = rootView;
    this.examPaperLabelItemTitle = examPaperLabelItemTitle;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPaperLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPaperLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exam_paper_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPaperLabelItemBinding bind(@NonNull View rootView) {
    // A cast passes null through without throwing, so this check is what stops bind(null) from
    // returning a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShapeTextView throws ClassCastException here.
    ShapeTextView examPaperLabelItemTitle = (ShapeTextView) rootView;

    return new ExamPaperLabelItemBinding((ShapeTextView) rootView, examPaperLabelItemTitle);
  }
}
