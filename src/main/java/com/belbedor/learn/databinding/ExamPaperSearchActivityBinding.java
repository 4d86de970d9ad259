/*
 * Binds the nine views of the exam_paper_search_activity layout to typed fields under a
 * LinearLayout root: an ImageView, four TextViews, a ShapeEditText, a nested LinearLayout, a
 * PageRefreshLayout and a RecyclerView. The inflate overloads create the layout and pass its root
 * to bind. bind looks up each view by id in a fixed order and builds the binding only when every
 * lookup succeeds. If any lookup fails, bind throws an exception that names the first missing id.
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

import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.view.ShapeEditText;
import com.belbedor.learn.R;

public final class ExamPaperSearchActivityBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; it is the object bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookSearchBack;

  @NonNull
  public final TextView bookSearchBackBtn;

  @NonNull
  public final ShapeEditText bookSearchEt;

  @NonNull
  public final TextView examPaperSearchAllBtn;

  @NonNull
  public final TextView examPaperSearchNewBtn;

  @NonNull
  public final LinearLayout examPaperSearchSubjectBtn;

  @NonNull
  public final TextView examPaperSearchSubjectTitle;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after confirming that every view is present.
   */
  private ExamPaperSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookSearchBack, @NonNull TextView bookSearchBackBtn,
      @NonNull ShapeEditText bookSearchEt, @NonNull TextView examPaperSearchAllBtn,
      @NonNull TextView examPaperSearchNewBtn, @NonNull LinearLayout examPaperSearchSubjectBtn,
      @NonNull TextView examPaperSearchSubjectTitle, @NonNull PageRefreshLayout pageRefresh,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bookSearchBack = bookSearchBack;
    this.bookSearchBackBtn = bookSearchBackBtn;
    this.bookSearchEt = bookSearchEt;
    this.examPaperSearchAllBtn = examPaperSearchAllBtn;
    this.examPaperSearchNewBtn = examPaperSearchNewBtn;
    this.examPaperSearchSubjectBtn = examPaperSearchSubjectBtn;
    this.examPaperSearchSubjectTitle = examPaperSearchSubjectTitle;
    this.pageRefresh = pageRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPaperSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPaperSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is attached by the explicit addView
    // call, and only when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.exam_paper_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPaperSearchActivityBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure path below can report which view was
    // missing.
    int id;
    // The first null lookup breaks out of the block and skips the remaining lookups. For example,
    // if book_search_back is absent, id remains R.id.book_search_back and no other view is
    // searched.
    missingId: {
      id = R.id.book_search_back;
      ImageView bookSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (bookSearchBack == null) {
        break missingId;
      }

      id = R.id.book_search_back_btn;
      TextView bookSearchBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookSearchBackBtn == null) {
        break missingId;
      }

      id = R.id.book_search_et;
      ShapeEditText bookSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (bookSearchEt == null) {
        break missingId;
      }

      id = R.id.exam_paper_search_all_btn;
      TextView examPaperSearchAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSearchAllBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_search_new_btn;
      TextView examPaperSearchNewBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSearchNewBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_search_subject_btn;
      LinearLayout examPaperSearchSubjectBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSearchSubjectBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_search_subject_title;
      TextView examPaperSearchSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSearchSubjectTitle == null) {
        break missingId;
      }

      // page_refresh and recycler_view are resolved only below this root, so layouts that reuse
      // these ids do not affect this lookup.
      id = R.id.page_refresh;
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only after all nine views were found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ExamPaperSearchActivityBinding((LinearLayout) rootView, bookSearchBack,
          bookSearchBackBtn, bookSearchEt, examPaperSearchAllBtn, examPaperSearchNewBtn,
          examPaperSearchSubjectBtn, examPaperSearchSubjectTitle, pageRefresh, recyclerView);
    }
    // Turns the numeric id left by the failed lookup into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
