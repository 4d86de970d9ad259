/*
 * Wraps the course_detail_activity layout, a LinearLayout root whose tree includes an
 * AppBarLayout, a collapsing toolbar layout, a Toolbar, many TextView and ShapeTextView children,
 * two RecyclerView lists, a CountdownView and a NestedViewPager. The inflate overloads build the
 * tree without attaching it and pass the root to bind. bind resolves all 33 child views by id, in
 * alphabetical order of their field names, and throws on the first one that is absent. The private
 * constructor only stores the resolved views, so a binding exists only when every required view
 * was found, and callers read the public final fields instead of calling findViewById.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.XCollapsingToolbarLayout;
import com.belbedor.widget.layout.NestedViewPager;
import com.belbedor.widget.view.CountdownView;

/**
 * Holds strong references to every bound view, so keeping a binding longer than its view tree also
 * keeps that tree reachable.
 */
public final class CourseDetailActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which satisfies the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton addBookShelfBtn;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final ConstraintLayout bookContent;

  @NonNull
  public final TextView bookDesc;

  @NonNull
  public final AppCompatImageView bookImg;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final ShapeTextView bookTips;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnGuide;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final ImageView btnShare;

  /**
   * buyBtn is a layout container (ShapeLinearLayout), not a Button, and the layout must declare
   * that class for buy_btn.
   */
  @NonNull
  public final ShapeLinearLayout buyBtn;

  @NonNull
  public final TextView buyNowPrice;

  @NonNull
  public final ShapeButton cancelBookShelfBtn;

  @NonNull
  public final TextView catalogBtn;

  @NonNull
  public final RecyclerView catalogImg;

  @NonNull
  public final ShapeTextView cihuiNum;

  @NonNull
  public final ShapeTextView collectCount;

  @NonNull
  public final ShapeConstraintLayout courseMiddleView;

  /**
   * This is a project widget type, so the layout must declare XCollapsingToolbarLayout or a
   * subclass under ctl_home_bar, or bind fails with ClassCastException.
   */
  @NonNull
  public final XCollapsingToolbarLayout ctlHomeBar;

  @NonNull
  public final ShapeConstraintLayout customerBottomView;

  @NonNull
  public final TextView customerService;

  @NonNull
  public final CountdownView cvDeailCountdown;

  @NonNull
  public final AppCompatTextView detailBtn;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView releaserName;

  @NonNull
  public final RecyclerView tabRv;

  /**
   * This is the androidx.appcompat Toolbar, so the layout entry for tb_home_title must use that
   * class. The platform android.widget.Toolbar is an unrelated class and would fail the cast in
   * bind.
   */
  @NonNull
  public final Toolbar tbHomeTitle;

  @NonNull
  public final LinearLayout titleLay;

  @NonNull
  public final AppCompatTextView tuijianpaixu;

  @NonNull
  public final NestedViewPager vpPager;

  /**
   * Arguments are positional and many share the type TextView, so swapping two in the call from
   * bind would still compile but bind the wrong views. Keep this order, bind's call and the field
   * list aligned.
   */
  private CourseDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton addBookShelfBtn, @NonNull AppBarLayout appBar,
      @NonNull TextView bookAuthor, @NonNull ConstraintLayout bookContent,
      @NonNull TextView bookDesc, @NonNull AppCompatImageView bookImg, @NonNull TextView bookName,
      @NonNull ShapeTextView bookTips, @NonNull ImageView btnBack, @NonNull TextView btnGuide,
      @NonNull TextView btnReport, @NonNull ImageView btnShare, @NonNull ShapeLinearLayout buyBtn,
      @NonNull TextView buyNowPrice, @NonNull ShapeButton cancelBookShelfBtn,
      @NonNull TextView catalogBtn, @NonNull RecyclerView catalogImg,
      @NonNull ShapeTextView cihuiNum, @NonNull ShapeTextView collectCount,
      @NonNull ShapeConstraintLayout courseMiddleView,
      @NonNull XCollapsingToolbarLayout ctlHomeBar,
      @NonNull ShapeConstraintLayout customerBottomView, @NonNull TextView customerService,
      @NonNull CountdownView cvDeailCountdown, @NonNull AppCompatTextView detailBtn,
      @NonNull LinearLayout llTab, @NonNull TextView originalPrice, @NonNull TextView releaserName,
      @NonNull RecyclerView tabRv, @NonNull Toolbar tbHomeTitle, @NonNull LinearLayout titleLay,
      @NonNull AppCompatTextView tuijianpaixu, @NonNull NestedViewPager vpPager) {
    this.rootView = rootView;
    this.addBookShelfBtn = addBookShelfBtn;
    this.appBar = appBar;
    this.bookAuthor = bookAuthor;
    this.bookContent = bookContent;
    this.bookDesc = bookDesc;
    this.bookImg = bookImg;
    this.bookName = bookName;
    this.bookTips = bookTips;
    this.btnBack = btnBack;
    this.btnGuide = btnGuide;
    this.btnReport = btnReport;
    this.btnShare = btnShare;
    this.buyBtn = buyBtn;
    this.buyNowPrice = buyNowPrice;
    this.cancelBookShelfBtn = cancelBookShelfBtn;
    this.catalogBtn = catalogBtn;
    this.catalogImg = catalogImg;
    this.cihuiNum = cihuiNum;
    this.collectCount = collectCount;
    this.courseMiddleView = courseMiddleView;
    this.ctlHomeBar = ctlHomeBar;
    this.customerBottomView = customerBottomView;
    this.customerService = customerService;
    this.cvDeailCountdown = cvDeailCountdown;
    this.detailBtn = detailBtn;
    this.llTab = llTab;
    this.originalPrice = originalPrice;
    this.releaserName = releaserName;
    this.tabRv = tabRv;
    this.tbHomeTitle = tbHomeTitle;
    this.titleLay = titleLay;
    this.tuijianpaixu = tuijianpaixu;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, the view to hand to the host. It is the same object bind
    // received.
    return rootView;
  }

  @NonNull
  public static CourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root's layout_ attributes from XML are not turned into
    // layout params and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that the root, not the parent, is returned and
    // bound. With attachToParent true the parent must be non-null, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.course_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labeled block works as a forward jump. Each check breaks out on the first null, leaving
    // id set to the failing view, and only the return at the end of the block skips the throw
    // below.
    missingId: {
      // Lookups run in alphabetical order of the field names. If both btn_back and vp_pager were
      // missing, only btn_back would be reported, because the search stops at the first failure.
      id = R.id.add_book_shelf_btn;
      // findChildViewById is generic, so this assignment casts the result to ShapeButton. A view
      // with this id but an unrelated class throws ClassCastException here rather than returning
      // null.
      ShapeButton addBookShelfBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBookShelfBtn == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.book_author;
      TextView bookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.book_content;
      ConstraintLayout bookContent = ViewBindings.findChildViewById(rootView, id);
      if (bookContent == null) {
        break missingId;
      }

      id = R.id.book_desc;
      TextView bookDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookDesc == null) {
        break missingId;
      }

      id = R.id.book_img;
      // Typed AppCompatImageView. A plain ImageView tag in the layout passes only if the inflater
      // substitutes the AppCompat class; otherwise this cast fails.
      AppCompatImageView bookImg = ViewBindings.findChildViewById(rootView, id);
      if (bookImg == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_tips;
      ShapeTextView bookTips = ViewBindings.findChildViewById(rootView, id);
      if (bookTips == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_guide;
      TextView btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.btn_report;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.buy_btn;
      ShapeLinearLayout buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.buy_now_price;
      TextView buyNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyNowPrice == null) {
        break missingId;
      }

      id = R.id.cancel_book_shelf_btn;
      ShapeButton cancelBookShelfBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookShelfBtn == null) {
        break missingId;
      }

      id = R.id.catalog_btn;
      TextView catalogBtn = ViewBindings.findChildViewById(rootView, id);
      if (catalogBtn == null) {
        break missingId;
      }

      id = R.id.catalog_img;
      // catalog_img is also the id of the list in the catalog fragment binding. Each binding
      // searches only under its own root, so this lookup finds the view in this activity's tree.
      RecyclerView catalogImg = ViewBindings.findChildViewById(rootView, id);
      if (catalogImg == null) {
        break missingId;
      }

      id = R.id.cihui_num;
      ShapeTextView cihuiNum = ViewBindings.findChildViewById(rootView, id);
      if (cihuiNum == null) {
        break missingId;
      }

      id = R.id.collect_count;
      ShapeTextView collectCount = ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.course_middle_view;
      ShapeConstraintLayout courseMiddleView = ViewBindings.findChildViewById(rootView, id);
      if (courseMiddleView == null) {
        break missingId;
      }

      id = R.id.ctl_home_bar;
      XCollapsingToolbarLayout ctlHomeBar = ViewBindings.findChildViewById(rootView, id);
      if (ctlHomeBar == null) {
        break missingId;
      }

      id = R.id.customer_bottom_view;
      ShapeConstraintLayout customerBottomView = ViewBindings.findChildViewById(rootView, id);
      if (customerBottomView == null) {
        break missingId;
      }

      id = R.id.customer_service;
      TextView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.cv_deail_countdown;
      CountdownView cvDeailCountdown = ViewBindings.findChildViewById(rootView, id);
      if (cvDeailCountdown == null) {
        break missingId;
      }

      id = R.id.detail_btn;
      AppCompatTextView detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.releaser_name;
      TextView releaserName = ViewBindings.findChildViewById(rootView, id);
      if (releaserName == null) {
        break missingId;
      }

      id = R.id.tab_rv;
      RecyclerView tabRv = ViewBindings.findChildViewById(rootView, id);
      if (tabRv == null) {
        break missingId;
      }

      id = R.id.tb_home_title;
      Toolbar tbHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbHomeTitle == null) {
        break missingId;
      }

      id = R.id.title_lay;
      LinearLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.tuijianpaixu;
      AppCompatTextView tuijianpaixu = ViewBindings.findChildViewById(rootView, id);
      if (tuijianpaixu == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      // This is the last check, so getting past it means all 33 lookups succeeded.
      NestedViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each constructor argument is non-null
      // as the annotations require. The root cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new CourseDetailActivityBinding((LinearLayout) rootView, addBookShelfBtn, appBar,
          bookAuthor, bookContent, bookDesc, bookImg, bookName, bookTips, btnBack, btnGuide,
          btnReport, btnShare, buyBtn, buyNowPrice, cancelBookShelfBtn, catalogBtn, catalogImg,
          cihuiNum, collectCount, courseMiddleView, ctlHomeBar, customerBottomView, customerService,
          cvDeailCountdown, detailBtn, llTab, originalPrice, releaserName, tabRv, tbHomeTitle,
          titleLay, tuijianpaixu, vpPager);
    }
    // Converts the numeric id of the first missing view into its full resource name, for example
    // com.belbedor.learn:id/app_bar, so the NullPointerException message shows which entry the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
