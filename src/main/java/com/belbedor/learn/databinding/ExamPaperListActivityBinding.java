/*
 * Binds the views of the exam_paper_list_activity layout to typed, final fields so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * finds each required view by id below the root and hands all of them to the private constructor.
 * A binding exists only when all eleven views are found and the root is a LinearLayout; otherwise
 * bind throws and no partial binding is returned.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.belbedor.learn.R;

public final class ExamPaperListActivityBinding implements ViewBinding {
  /**
   * Root of the layout, private and reachable only through getRoot; it is the same object that
   * bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout examPaperListBtnView;

  @NonNull
  public final LinearLayout examPaperListOneBtn;

  @NonNull
  public final TextView examPaperListOneTitle;

  @NonNull
  public final RecyclerView examPaperListRv;

  @NonNull
  public final LinearLayout examPaperListThreeBtn;

  @NonNull
  public final TextView examPaperListThreeTitle;

  @NonNull
  public final LinearLayout examPaperListTwoBtn;

  @NonNull
  public final TextView examPaperListTwoTitle;

  @NonNull
  public final RecyclerView examPaperTopRv;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is a non-null view from the same root.
   */
  private ExamPaperListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout examPaperListBtnView, @NonNull LinearLayout examPaperListOneBtn,
      @NonNull TextView examPaperListOneTitle, @NonNull RecyclerView examPaperListRv,
      @NonNull LinearLayout examPaperListThreeBtn, @NonNull TextView examPaperListThreeTitle,
      @NonNull LinearLayout examPaperListTwoBtn, @NonNull TextView examPaperListTwoTitle,
      @NonNull RecyclerView examPaperTopRv, @NonNull PageRefreshLayout pageRefresh,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.examPaperListBtnView = examPaperListBtnView;
    this.examPaperListOneBtn = examPaperListOneBtn;
    this.examPaperListOneTitle = examPaperListOneTitle;
    this.examPaperListRv = examPaperListRv;
    this.examPaperListThreeBtn = examPaperListThreeBtn;
    this.examPaperListThreeTitle = examPaperListThreeTitle;
    this.examPaperListTwoBtn = examPaperListTwoBtn;
    this.examPaperListTwoTitle = examPaperListTwoTitle;
    this.examPaperTopRv = examPaperTopRv;
    this.pageRefresh = pageRefresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPaperListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPaperListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params from
    // it while leaving the view unattached; attaching happens explicitly below. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.exam_paper_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPaperListActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a failed lookup it still holds that id, so the code
    // after the block can name the missing view.
    int id;
    // Views are looked up in a fixed order and the first null leaves the block, so later views are
    // never searched. For example, if exam_paper_list_one_btn is absent, id stays
    // R.id.exam_paper_list_one_btn and the exception names only that view, even if views further
    // down are missing too.
    missingId: {
      id = R.id.exam_paper_list_btn_view;
      LinearLayout examPaperListBtnView = ViewBindings.findChildViewById(rootView, id);
      if (examPaperListBtnView == null) {
        break missingId;
      }

      id = R.id.exam_paper_list_one_btn;
      LinearLayout examPaperListOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperListOneBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_list_one_title;
      TextView examPaperListOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (examPaperListOneTitle == null) {
        break missingId;
      }

      id = R.id.exam_paper_list_rv;
      RecyclerView examPaperListRv = ViewBindings.findChildViewById(rootView, id);
      if (examPaperListRv == null) {
        break missingId;
      }

      id = R.id.exam_paper_list_three_btn;
      LinearLayout examPaperListThreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperListThreeBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_list_three_title;
      TextView examPaperListThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (examPaperListThreeTitle == null) {
        break missingId;
      }

      id = R.id.exam_paper_list_two_btn;
      LinearLayout examPaperListTwoBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperListTwoBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_list_two_title;
      TextView examPaperListTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (examPaperListTwoTitle == null) {
        break missingId;
      }

      id = R.id.exam_paper_top_rv;
      RecyclerView examPaperTopRv = ViewBindings.findChildViewById(rootView, id);
      if (examPaperTopRv == null) {
        break missingId;
      }

      // page_refresh and title_bar are searched only below this root, so other layouts that use
      // the same ids do not interfere here.
      id = R.id.page_refresh;
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if the given root is not a LinearLayout.
      return new ExamPaperListActivityBinding((LinearLayout) rootView, examPaperListBtnView,
          examPaperListOneBtn, examPaperListOneTitle, examPaperListRv, examPaperListThreeBtn,
          examPaperListThreeTitle, examPaperListTwoBtn, examPaperListTwoTitle, examPaperTopRv,
          pageRefresh, titleBar);
    }
    // Converts the numeric id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
