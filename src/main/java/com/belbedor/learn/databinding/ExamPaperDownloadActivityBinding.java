/*
 * Binds the exam_paper_download_activity layout. It exposes a TitleBar, a RecyclerView, a title
 * TextView, an icon and a progress area made of a CircleProgressView inside a ShapeRelativeLayout.
 * inflate builds the tree from the layout resource and passes the root to bind. bind resolves six
 * children by id in a fixed order and casts the root to RelativeLayout. The first id it cannot
 * find becomes a NullPointerException carrying that view's resource name.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.CircleProgressView;

public final class ExamPaperDownloadActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView examPaperDownProgress;

  @NonNull
  public final ShapeRelativeLayout examPaperDownProgressView;

  @NonNull
  public final ImageView examPaperDownloadIcon;

  @NonNull
  public final TextView examPaperDownloadTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Reachable only through bind, so each argument is a non-null view found beneath rootView.
   */
  private ExamPaperDownloadActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView examPaperDownProgress,
      @NonNull ShapeRelativeLayout examPaperDownProgressView,
      @NonNull ImageView examPaperDownloadIcon, @NonNull TextView examPaperDownloadTitle,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.examPaperDownProgress = examPaperDownProgress;
    this.examPaperDownProgressView = examPaperDownProgressView;
    this.examPaperDownloadIcon = examPaperDownloadIcon;
    this.examPaperDownloadTitle = examPaperDownloadTitle;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPaperDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPaperDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.exam_paper_download_activity, parent, false);
    // addView on a null parent throws a NullPointerException, so attachToParent true requires a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPaperDownloadActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup assigns id before searching, so breaking out leaves id naming exactly the view
    // that was not found.
    missingId: {
      id = R.id.exam_paper_down_progress;
      CircleProgressView examPaperDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (examPaperDownProgress == null) {
        break missingId;
      }

      id = R.id.exam_paper_down_progress_view;
      ShapeRelativeLayout examPaperDownProgressView = ViewBindings.findChildViewById(rootView, id);
      if (examPaperDownProgressView == null) {
        break missingId;
      }

      id = R.id.exam_paper_download_icon;
      ImageView examPaperDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (examPaperDownloadIcon == null) {
        break missingId;
      }

      id = R.id.exam_paper_download_title;
      TextView examPaperDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (examPaperDownloadTitle == null) {
        break missingId;
      }

      // The id name recycler_view also appears in other layouts; only this root's subtree is
      // searched.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // after all six children were found.
      return new ExamPaperDownloadActivityBinding((RelativeLayout) rootView, examPaperDownProgress,
          examPaperDownProgressView, examPaperDownloadIcon, examPaperDownloadTitle, recyclerView,
          titleBar);
    }
    // Converts the failing id to its resource name so the exception message names the missing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
