/*
 * Binds the exam_paper_fragment layout, whose root is a PageRefreshLayout, to 22 typed view
 * fields. Callers then read the search, classify, school, textbook, VIP banner, preferred and zone
 * views and their RecyclerViews directly instead of calling findViewById. Both inflate overloads
 * build the tree from the layout resource and pass it to bind. bind searches the tree for 21
 * children one ID at a time and uses the root itself for the refresh page. It builds the binding
 * only when every search succeeds; otherwise it throws and names the first ID that was not found.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

/**
 * Each field is final and is assigned once by the private constructor, so a binding never changes
 * which views it points to.
 */
public final class ExamPaperFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot() under the concrete PageRefreshLayout type, so callers need no cast.
   */
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final LinearLayout examPaperClassifyBtn;

  @NonNull
  public final TextView examPaperClassifyTitle;

  @NonNull
  public final RecyclerView examPaperFunctionRv;

  @NonNull
  public final RelativeLayout examPaperOpenSchoolBtn;

  @NonNull
  public final LinearLayout examPaperPreferredMoreBtn;

  @NonNull
  public final RecyclerView examPaperPreferredRv;

  @NonNull
  public final LinearLayout examPaperPreferredView;

  /**
   * Filled by bind with the root view rather than a child search, so this field and getRoot() are
   * the same object.
   */
  @NonNull
  public final PageRefreshLayout examPaperRefreshPage;

  @NonNull
  public final RelativeLayout examPaperSchoolBtn;

  @NonNull
  public final ShapeTextView examPaperSearchBtn;

  @NonNull
  public final LinearLayout examPaperSearchView;

  @NonNull
  public final RecyclerView examPaperSubjectRv;

  @NonNull
  public final RelativeLayout examPaperTextbookBtn;

  @NonNull
  public final CardView examPaperVipBanner;

  @NonNull
  public final AppCompatImageView examPaperVipBannerImg;

  @NonNull
  public final TextView examPaperVipEndTime;

  @NonNull
  public final ShapeLinearLayout examPaperVipHaveOpen;

  @NonNull
  public final ShapeButton examPaperVipOpenBtn;

  @NonNull
  public final RecyclerView examPaperZoneLabelRv;

  @NonNull
  public final LinearLayout examPaperZoneMoreBtn;

  @NonNull
  public final RecyclerView examPaperZoneRv;

  @NonNull
  public final LinearLayout examPaperZoneView;

  /**
   * Private, so instances come only from bind after every required view has been found, and no
   * field is null. The argument order must match the call in bind: several parameters share a
   * type, such as five RecyclerViews and six LinearLayouts, so a swap would still compile but
   * would bind the wrong views.
   */
  private ExamPaperFragmentBinding(@NonNull PageRefreshLayout rootView,
      @NonNull LinearLayout examPaperClassifyBtn, @NonNull TextView examPaperClassifyTitle,
      @NonNull RecyclerView examPaperFunctionRv,
      @NonNull RelativeLayout examPaperOpenSchoolBtn,
      @NonNull LinearLayout examPaperPreferredMoreBtn,
      @NonNull RecyclerView examPaperPreferredRv, @NonNull LinearLayout examPaperPreferredView,
      @NonNull PageRefreshLayout examPaperRefreshPage,
      @NonNull RelativeLayout examPaperSchoolBtn, @NonNull ShapeTextView examPaperSearchBtn,
      @NonNull LinearLayout examPaperSearchView, @NonNull RecyclerView examPaperSubjectRv,
      @NonNull RelativeLayout examPaperTextbookBtn, @NonNull CardView examPaperVipBanner,
      @NonNull AppCompatImageView examPaperVipBannerImg,
      @NonNull TextView examPaperVipEndTime, @NonNull ShapeLinearLayout examPaperVipHaveOpen,
      @NonNull ShapeButton examPaperVipOpenBtn,
      @NonNull RecyclerView examPaperZoneLabelRv,
      @NonNull LinearLayout examPaperZoneMoreBtn, @NonNull RecyclerView examPaperZoneRv,
      @NonNull LinearLayout examPaperZoneView) {
    this.rootView = rootView;
    this.examPaperClassifyBtn = examPaperClassifyBtn;
    this.examPaperClassifyTitle = examPaperClassifyTitle;
    this.examPaperFunctionRv = examPaperFunctionRv;
    this.examPaperOpenSchoolBtn = examPaperOpenSchoolBtn;
    this.examPaperPreferredMoreBtn = examPaperPreferredMoreBtn;
    this.examPaperPreferredRv = examPaperPreferredRv;
    this.examPaperPreferredView = examPaperPreferredView;
    this.examPaperRefreshPage = examPaperRefreshPage;
    this.examPaperSchoolBtn = examPaperSchoolBtn;
    this.examPaperSearchBtn = examPaperSearchBtn;
    this.examPaperSearchView = examPaperSearchView;
    this.examPaperSubjectRv = examPaperSubjectRv;
    this.examPaperTextbookBtn = examPaperTextbookBtn;
    this.examPaperVipBanner = examPaperVipBanner;
    this.examPaperVipBannerImg = examPaperVipBannerImg;
    this.examPaperVipEndTime = examPaperVipEndTime;
    this.examPaperVipHaveOpen = examPaperVipHaveOpen;
    this.examPaperVipOpenBtn = examPaperVipOpenBtn;
    this.examPaperZoneLabelRv = examPaperZoneLabelRv;
    this.examPaperZoneMoreBtn = examPaperZoneMoreBtn;
    this.examPaperZoneRv = examPaperZoneRv;
    this.examPaperZoneView = examPaperZoneView;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPaperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPaperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; passing true instead would make
    // inflate return the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.exam_paper_fragment, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPaperFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each search below sets id first and breaks out of this block on null, which skips the
    // constructor and leaves id naming the view that was not found.
    missingId: {
      id = R.id.exam_paper_classify_btn;
      // findChildViewById searches rootView's children for the ID and returns null when none
      // matches. A match of another widget type throws ClassCastException at this assignment
      // instead of producing the missing-view error.
      LinearLayout examPaperClassifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperClassifyBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_classify_title;
      TextView examPaperClassifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (examPaperClassifyTitle == null) {
        break missingId;
      }

      id = R.id.exam_paper_function_rv;
      RecyclerView examPaperFunctionRv = ViewBindings.findChildViewById(rootView, id);
      if (examPaperFunctionRv == null) {
        break missingId;
      }

      id = R.id.exam_paper_open_school_btn;
      RelativeLayout examPaperOpenSchoolBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperOpenSchoolBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_preferred_more_btn;
      LinearLayout examPaperPreferredMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperPreferredMoreBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_preferred_rv;
      RecyclerView examPaperPreferredRv = ViewBindings.findChildViewById(rootView, id);
      if (examPaperPreferredRv == null) {
        break missingId;
      }

      id = R.id.exam_paper_preferred_view;
      LinearLayout examPaperPreferredView = ViewBindings.findChildViewById(rootView, id);
      if (examPaperPreferredView == null) {
        break missingId;
      }

      // No search is made here: the root itself is cast, and id keeps its last value. A root that
      // is not a PageRefreshLayout throws ClassCastException.
      PageRefreshLayout examPaperRefreshPage = (PageRefreshLayout) rootView;

      id = R.id.exam_paper_school_btn;
      RelativeLayout examPaperSchoolBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSchoolBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_search_btn;
      ShapeTextView examPaperSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSearchBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_search_view;
      LinearLayout examPaperSearchView = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSearchView == null) {
        break missingId;
      }

      id = R.id.exam_paper_subject_rv;
      RecyclerView examPaperSubjectRv = ViewBindings.findChildViewById(rootView, id);
      if (examPaperSubjectRv == null) {
        break missingId;
      }

      id = R.id.exam_paper_textbook_btn;
      RelativeLayout examPaperTextbookBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperTextbookBtn == null) {
        break missingId;
      }

      // For example, if the layout lacks exam_paper_vip_banner, the twelve earlier searches
      // succeed, this one returns null, and the message names exam_paper_vip_banner; the nine
      // searches after it never run.
      id = R.id.exam_paper_vip_banner;
      CardView examPaperVipBanner = ViewBindings.findChildViewById(rootView, id);
      if (examPaperVipBanner == null) {
        break missingId;
      }

      id = R.id.exam_paper_vip_banner_img;
      AppCompatImageView examPaperVipBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (examPaperVipBannerImg == null) {
        break missingId;
      }

      id = R.id.exam_paper_vip_end_time;
      TextView examPaperVipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (examPaperVipEndTime == null) {
        break missingId;
      }

      id = R.id.exam_paper_vip_have_open;
      ShapeLinearLayout examPaperVipHaveOpen = ViewBindings.findChildViewById(rootView, id);
      if (examPaperVipHaveOpen == null) {
        break missingId;
      }

      id = R.id.exam_paper_vip_open_btn;
      ShapeButton examPaperVipOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperVipOpenBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_zone_label_rv;
      RecyclerView examPaperZoneLabelRv = ViewBindings.findChildViewById(rootView, id);
      if (examPaperZoneLabelRv == null) {
        break missingId;
      }

      id = R.id.exam_paper_zone_more_btn;
      LinearLayout examPaperZoneMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (examPaperZoneMoreBtn == null) {
        break missingId;
      }

      id = R.id.exam_paper_zone_rv;
      RecyclerView examPaperZoneRv = ViewBindings.findChildViewById(rootView, id);
      if (examPaperZoneRv == null) {
        break missingId;
      }

      id = R.id.exam_paper_zone_view;
      LinearLayout examPaperZoneView = ViewBindings.findChildViewById(rootView, id);
      if (examPaperZoneView == null) {
        break missingId;
      }

      // Reached only when all 21 searches have returned a view. The root is cast again for
      // rootView and is also passed in as examPaperRefreshPage.
      return new ExamPaperFragmentBinding((PageRefreshLayout) rootView, examPaperClassifyBtn,
          examPaperClassifyTitle, examPaperFunctionRv, examPaperOpenSchoolBtn,
          examPaperPreferredMoreBtn, examPaperPreferredRv, examPaperPreferredView,
          examPaperRefreshPage, examPaperSchoolBtn, examPaperSearchBtn, examPaperSearchView,
          examPaperSubjectRv, examPaperTextbookBtn, examPaperVipBanner, examPaperVipBannerImg,
          examPaperVipEndTime, examPaperVipHaveOpen, examPaperVipOpenBtn, examPaperZoneLabelRv,
          examPaperZoneMoreBtn, examPaperZoneRv, examPaperZoneView);
    }
    // Turns the int ID into its full name, for example "com.belbedor.learn:id/exam_paper_zone_view".
    // An ID unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists when this throws, because the constructor never ran, so callers
    // never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
