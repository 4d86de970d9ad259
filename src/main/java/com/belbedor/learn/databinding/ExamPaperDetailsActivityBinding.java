/*
 * Binds the exam_paper_details_activity layout to typed fields. It covers a TitleBar, a title
 * TextView, an image RecyclerView and a bottom area with collect and download controls. inflate
 * creates the tree without attaching it during inflation, optionally adds it to the parent, then
 * calls bind. bind checks eight ids in order beneath the root and casts the root to LinearLayout.
 * It throws a NullPointerException naming the first id it cannot find, so a layout missing any of
 * these views cannot be bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class ExamPaperDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout examPaperDetailsBottomView;

  @NonNull
  public final LinearLayout examPaperDetailsCollectBtn;

  @NonNull
  public final ImageView examPaperDetailsCollectIcon;

  @NonNull
  public final TextView examPaperDetailsCollectTv;

  @NonNull
  public final ShapeTextView examPaperDetailsDownBtn;

  @NonNull
  public final TextView examPaperDetailsTitle;

  @NonNull
  public final RecyclerView examPaperImageRv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only stores the references; all nullness and type checking has already happened in bind.
   */
  private ExamPaperDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout examPaperDetailsBottomView,
      @NonNull LinearLayout examPaperDetailsCollectBtn,
      @NonNull ImageView examPaperDetailsCollectIcon, @NonNull TextView examPaperDetailsCollectTv,
      @NonNull ShapeTextView examPaperDetailsDownBtn, @NonNull TextView examPaperDetailsTitle,
      @NonNull RecyclerView examPaperImageRv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.examPaperDetailsBottomView = examPaperDetailsBottomView;
    this.examPaperDetailsCollectBtn = examPaperDetailsCollectBtn;
    this.examPaperDetailsCollectIcon = examPaperDetailsCollectIcon;
    this.examPaperDetailsCollectTv = examPaperDetailsCollectTv;
    this.examPaperDetailsDownBtn = examPaperDetailsDownBtn;
    this.examPaperDetailsTitle = examPaperDetailsTitle;
    this.examPaperImageRv = examPaperImageRv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPaperDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent-specific layout params until it is later added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPaperDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the result the layout's own root, which bind needs;
    // inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.exam_paper_details_activity, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPaperDetailsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Reaching the statements after this block means some lookup returned null. id still holds
    // that lookup's value because each step assigns id before searching.
    missingId: {
      id = R.id.exam_paper_details_bottom_view;
      LinearLayout examPaperDetailsBottomView = ViewBindings.findChildViewById(rootView, id);
      if (examPaperDetailsBottomView == null) {
        break missingId;
      }

      id = R.id.exam_paper_details_collect_btn;
      LinearLayout examPaperDetailsCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperDetailsCollectBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_details_collect_icon;
      ImageView examPaperDetailsCollectIcon = ViewBindings.findChildViewById(rootView, id);
      if (examPaperDetailsCollectIcon == null) {
        break missingId;
      }

      id = R.id.exam_paper_details_collect_tv;
      TextView examPaperDetailsCollectTv = ViewBindings.findChildViewById(rootView, id);
      if (examPaperDetailsCollectTv == null) {
        break missingId;
      }

      id = R.id.exam_paper_details_down_btn;
      ShapeTextView examPaperDetailsDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperDetailsDownBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_details_title;
      TextView examPaperDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (examPaperDetailsTitle == null) {
        break missingId;
      }

      id = R.id.exam_paper_image_rv;
      RecyclerView examPaperImageRv = ViewBindings.findChildViewById(rootView, id);
      if (examPaperImageRv == null) {
        break missingId;
      }

      // title_bar is a shared id name, but the search is limited to this root's descendants, so
      // another screen's bar cannot match.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here after all
      // eight lookups have passed.
      return new ExamPaperDetailsActivityBinding((LinearLayout) rootView,
          examPaperDetailsBottomView, examPaperDetailsCollectBtn, examPaperDetailsCollectIcon,
          examPaperDetailsCollectTv, examPaperDetailsDownBtn, examPaperDetailsTitle,
          examPaperImageRv, titleBar);
    }
    // Reports the missing view by resource name, for example a name ending in "id/title_bar" when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
