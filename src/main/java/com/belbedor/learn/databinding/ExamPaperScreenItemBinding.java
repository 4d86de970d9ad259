/*
 * Wraps the exam_paper_screen_item layout, whose root is itself the only bound view, a
 * ShapeTextView; inflate creates the view and bind casts the root instead of searching by id.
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

public final class ExamPaperScreenItemBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView examPaperScreenTitle;

  private ExamPaperScreenItemBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView examPaperScreenTitle) {
    this.rootView = rootView;
    this.examPaperScreenTitle = examPaperScreenTitle;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPaperScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPaperScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // otherwise the parent only supplies layout params.
    View root = inflater.inflate(R.layout.exam_paper_screen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPaperScreenItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation alone does not stop callers from passing null, so this explicit
    // check turns a null into a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and examPaperScreenTitle are the same object, so both fields act on one view. A
    // root of any other type fails here with ClassCastException.
    ShapeTextView examPaperScreenTitle = (ShapeTextView) rootView;

    return new ExamPaperScreenItemBinding((ShapeTextView) rootView, examPaperScreenTitle);
  }
}
