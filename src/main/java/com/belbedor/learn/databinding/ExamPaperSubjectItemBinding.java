/*
 * Wraps the exam_paper_subject_item layout, whose root TextView is the only bound view; bind casts
 * the root directly instead of searching for a child by id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbedor.learn.R;

public final class ExamPaperSubjectItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView examPaperSubjectItemTitle;

  private ExamPaperSubjectItemBinding(@NonNull TextView rootView,
       @NonNull TextView examPaperSubjectItemTitle) {
    this.rootView = rootView;
    this.examPaperSubjectItemTitle = examPaperSubjectItemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPaperSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPaperSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // parent otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.exam_paper_subject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPaperSubjectItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check throws a
    // NullPointerException named rootView on a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title and the root are one object, so both fields refer to the same TextView; a root of
    // another type throws ClassCastException here.
    TextView examPaperSubjectItemTitle = (TextView) rootView;

    return new ExamPaperSubjectItemBinding((TextView) rootView, examPaperSubjectItemTitle);
  }
}
