/*
 * Binds the exam_paper_book_popup_view layout. It exposes a close ImageView, an empty-state
 * LinearLayout, a title TextView and two RecyclerViews. inflate builds the tree from the layout
 * resource and delegates to bind. bind resolves all five children by id beneath the root in a
 * fixed order, then casts the root to LinearLayout. The first child not found stops binding with a
 * NullPointerException carrying that view's resource name.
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

import com.belbedor.learn.R;

public final class ExamPaperBookPopupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView examPaperBookPopupCloseBtn;

  @NonNull
  public final LinearLayout examPaperBookPopupEmpty;

  @NonNull
  public final RecyclerView examPaperBookPopupRv;

  @NonNull
  public final TextView examPaperBookPopupTitle;

  @NonNull
  public final RecyclerView examPaperPopupTopRv;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ExamPaperBookPopupViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView examPaperBookPopupCloseBtn, @NonNull LinearLayout examPaperBookPopupEmpty,
      @NonNull RecyclerView examPaperBookPopupRv, @NonNull TextView examPaperBookPopupTitle,
      @NonNull RecyclerView examPaperPopupTopRv) {
    this.rootView = rootView;
    this.examPaperBookPopupCloseBtn = examPaperBookPopupCloseBtn;
    this.examPaperBookPopupEmpty = examPaperBookPopupEmpty;
    this.examPaperBookPopupRv = examPaperBookPopupRv;
    this.examPaperBookPopupTitle = examPaperBookPopupTitle;
    this.examPaperPopupTopRv = examPaperPopupTopRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPaperBookPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPaperBookPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build fitting layout params; attaching is left to
    // the step below.
    View root = inflater.inflate(R.layout.exam_paper_book_popup_view, parent, false);
    // Adds the root as the parent's last child. A null parent with attachToParent true throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPaperBookPopupViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out with id set to the failing lookup, so the code after the block
    // knows which view to report.
    missingId: {
      id = R.id.exam_paper_book_popup_close_btn;
      ImageView examPaperBookPopupCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperBookPopupCloseBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_book_popup_empty;
      LinearLayout examPaperBookPopupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (examPaperBookPopupEmpty == null) {
        break missingId;
      }

      id = R.id.exam_paper_book_popup_rv;
      RecyclerView examPaperBookPopupRv = ViewBindings.findChildViewById(rootView, id);
      if (examPaperBookPopupRv == null) {
        break missingId;
      }

      id = R.id.exam_paper_book_popup_title;
      TextView examPaperBookPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (examPaperBookPopupTitle == null) {
        break missingId;
      }

      // This lookup runs last, so if it and an earlier view are both missing, only the earlier one
      // is reported.
      id = R.id.exam_paper_popup_top_rv;
      RecyclerView examPaperPopupTopRv = ViewBindings.findChildViewById(rootView, id);
      if (examPaperPopupTopRv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root has any
      // other type.
      return new ExamPaperBookPopupViewBinding((LinearLayout) rootView, examPaperBookPopupCloseBtn,
          examPaperBookPopupEmpty, examPaperBookPopupRv, examPaperBookPopupTitle,
          examPaperPopupTopRv);
    }
    // getResourceName turns the id into its package, type and entry name so the exception states
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
