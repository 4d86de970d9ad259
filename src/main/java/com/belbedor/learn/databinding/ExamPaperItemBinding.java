/*
 * Binds the exam_paper_item layout, a LinearLayout row with an icon, a title, a size text and two
 * shape-styled tags for city and time. Both inflate overloads inflate the row and pass it to bind.
 * bind searches for five children by ID in a fixed order and uses the root itself for the row view
 * field. It builds the binding only when all five are found; otherwise it throws and names the
 * first missing ID.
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

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class ExamPaperItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView examPaperItemCity;

  @NonNull
  public final ImageView examPaperItemIcon;

  @NonNull
  public final TextView examPaperItemSize;

  @NonNull
  public final ShapeTextView examPaperItemTime;

  @NonNull
  public final TextView examPaperItemTitle;

  /**
   * bind sets this to the root view, so it is the same LinearLayout that getRoot() returns.
   */
  @NonNull
  public final LinearLayout examPaperItemView;

  /**
   * Private, so every instance comes from bind with all fields non-null. The two ShapeTextViews
   * and the two TextViews share types, so the argument order in bind must follow this parameter
   * order, or city and time, or size and title, would be swapped without a compile error.
   */
  private ExamPaperItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView examPaperItemCity, @NonNull ImageView examPaperItemIcon,
      @NonNull TextView examPaperItemSize, @NonNull ShapeTextView examPaperItemTime,
      @NonNull TextView examPaperItemTitle, @NonNull LinearLayout examPaperItemView) {
    this.rootView = rootView;
    this.examPaperItemCity = examPaperItemCity;
    this.examPaperItemIcon = examPaperItemIcon;
    this.examPaperItemSize = examPaperItemSize;
    this.examPaperItemTime = examPaperItemTime;
    this.examPaperItemTitle = examPaperItemTitle;
    this.examPaperItemView = examPaperItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, only its layout params are applied at this point; attaching waits for the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.exam_paper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPaperItemBinding bind(@NonNull View rootView) {
    int id;
    // Each search sets id before it runs and breaks out of this block on null, so the error
    // reports the first view in this order that was not found.
    missingId: {
      id = R.id.exam_paper_item_city;
      ShapeTextView examPaperItemCity = ViewBindings.findChildViewById(rootView, id);
      if (examPaperItemCity == null) {
        break missingId;
      }

      id = R.id.exam_paper_item_icon;
      ImageView examPaperItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (examPaperItemIcon == null) {
        break missingId;
      }

      id = R.id.exam_paper_item_size;
      TextView examPaperItemSize = ViewBindings.findChildViewById(rootView, id);
      if (examPaperItemSize == null) {
        break missingId;
      }

      // For example, if only exam_paper_item_time is missing, the city, icon and size searches
      // succeed, this one returns null, and the title search never runs.
      id = R.id.exam_paper_item_time;
      ShapeTextView examPaperItemTime = ViewBindings.findChildViewById(rootView, id);
      if (examPaperItemTime == null) {
        break missingId;
      }

      id = R.id.exam_paper_item_title;
      TextView examPaperItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (examPaperItemTitle == null) {
        break missingId;
      }

      // No search is made here and id is not touched; the root must be a LinearLayout, or this
      // line throws ClassCastException.
      LinearLayout examPaperItemView = (LinearLayout) rootView;

      return new ExamPaperItemBinding((LinearLayout) rootView, examPaperItemCity, examPaperItemIcon,
          examPaperItemSize, examPaperItemTime, examPaperItemTitle, examPaperItemView);
    }
    // Resolves the ID to a name such as "com.belbedor.learn:id/exam_paper_item_time" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
