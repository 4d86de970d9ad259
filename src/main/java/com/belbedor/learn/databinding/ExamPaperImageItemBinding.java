/*
 * Binds the exam_paper_image_item layout, whose only view is an ImageView root. Both inflate
 * overloads inflate it and call bind. bind does no child search and wraps the root directly.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbedor.learn.R;

public final class ExamPaperImageItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as the root, so this field and getRoot() return one ImageView.
   */
  @NonNull
  public final ImageView examPaperImage;

  private ExamPaperImageItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView examPaperImage) {
    this.rootView = rootView;
    this.examPaperImage = examPaperImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPaperImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPaperImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exam_paper_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPaperImageItemBinding bind(@NonNull View rootView) {
    // The cast below would pass a null through without throwing, so this check keeps bind(null)
    // from producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    ImageView examPaperImage = (ImageView) rootView;

    return new ExamPaperImageItemBinding((ImageView) rootView, examPaperImage);
  }
}
