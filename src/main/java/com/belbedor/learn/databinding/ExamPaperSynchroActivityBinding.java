/*
 * Binds the nine views of the exam_paper_synchro_activity layout to typed fields: a RecyclerView,
 * three LinearLayout and TextView pairs, a PageRefreshLayout and a TitleBar, all under a
 * LinearLayout root. A layout inflated by either inflate overload, or a root passed in directly,
 * goes through bind. bind searches for each view by id in a fixed order. It returns a binding only
 * when every view is present and otherwise throws, naming the first id it could not find.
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

public final class ExamPaperSynchroActivityBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView examPaperListRv;

  @NonNull
  public final LinearLayout examPaperSynchroOneBtn;

  @NonNull
  public final TextView examPaperSynchroOneTitle;

  @NonNull
  public final LinearLayout examPaperSynchroThreeBtn;

  @NonNull
  public final TextView examPaperSynchroThreeTitle;

  @NonNull
  public final LinearLayout examPaperSynchroTwoBtn;

  @NonNull
  public final TextView examPaperSynchroTwoTitle;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so every instance comes from bind with all nine views already found.
   */
  private ExamPaperSynchroActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView examPaperListRv, @NonNull LinearLayout examPaperSynchroOneBtn,
      @NonNull TextView examPaperSynchroOneTitle, @NonNull LinearLayout examPaperSynchroThreeBtn,
      @NonNull TextView examPaperSynchroThreeTitle, @NonNull LinearLayout examPaperSynchroTwoBtn,
      @NonNull TextView examPaperSynchroTwoTitle, @NonNull PageRefreshLayout pageRefresh,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.examPaperListRv = examPaperListRv;
    this.examPaperSynchroOneBtn = examPaperSynchroOneBtn;
    this.examPaperSynchroOneTitle = examPaperSynchroOneTitle;
    this.examPaperSynchroThreeBtn = examPaperSynchroThreeBtn;
    this.examPaperSynchroThreeTitle = examPaperSynchroThreeTitle;
    this.examPaperSynchroTwoBtn = examPaperSynchroTwoBtn;
    this.examPaperSynchroTwoTitle = examPaperSynchroTwoTitle;
    this.pageRefresh = pageRefresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPaperSynchroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPaperSynchroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done explicitly below, and only when
    // attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.exam_paper_synchro_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPaperSynchroActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Each lookup that returns null leaves the block at once, so only the first missing view is
    // reported. For example, if exam_paper_synchro_one_btn is absent, id stays
    // R.id.exam_paper_synchro_one_btn and the title and button lookups after it never run.
    missingId: {
      // The exam_paper_list_rv id is searched only below this root, so a view with the same id in
      // another layout has no effect here.
      id = R.id.exam_paper_list_rv;
      RecyclerView examPaperListRv = ViewBindings.findChildViewById(rootView, id);
      if (examPaperListRv == null) {
        break missingId;
      }

      id = R.id.exam_paper_synchro_one_btn;
      LinearLayout examPaperSynchroOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSynchroOneBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_synchro_one_title;
      TextView examPaperSynchroOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSynchroOneTitle == null) {
        break missingId;
      }

      id = R.id.exam_paper_synchro_three_btn;
      LinearLayout examPaperSynchroThreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSynchroThreeBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_synchro_three_title;
      TextView examPaperSynchroThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSynchroThreeTitle == null) {
        break missingId;
      }

      id = R.id.exam_paper_synchro_two_btn;
      LinearLayout examPaperSynchroTwoBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSynchroTwoBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_synchro_two_title;
      TextView examPaperSynchroTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSynchroTwoTitle == null) {
        break missingId;
      }

      // page_refresh and title_bar are resolved within this root alone, so other layouts that
      // share these ids do not interfere.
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

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ExamPaperSynchroActivityBinding((LinearLayout) rootView, examPaperListRv,
          examPaperSynchroOneBtn, examPaperSynchroOneTitle, examPaperSynchroThreeBtn,
          examPaperSynchroThreeTitle, examPaperSynchroTwoBtn, examPaperSynchroTwoTitle, pageRefresh,
          titleBar);
    }
    // Converts the id left by the failed lookup into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
