/*
 * Binds the book details layout to typed references for its child views. inflate loads
 * R.layout.book_details_activity without attaching it, adds it to a parent only on request, and
 * hands the root to bind. bind looks up thirty-three children by id in a fixed order and builds
 * the binding only when every one is found. The first absent id ends the search and is thrown as a
 * NullPointerException naming that resource. Instances come only from bind through the private
 * constructor, so each public field holds a non-null view from the same inflated tree under the
 * LinearLayout returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.SlidingTabLayout;
import com.belbedor.widget.layout.NestedViewPager;
import com.belbedor.widget.view.CountdownView;

/**
 * Holds the layout root and one final public field per looked-up child; all are assigned once in
 * the constructor and never reassigned.
 */
public final class BookDetailsActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to LinearLayout after all
   * lookups succeed, so this is the same object the caller passed in.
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
  public final LinearLayout bookDetailsSortBtn;

  @NonNull
  public final AppCompatImageView bookDetailsSortIcon;

  @NonNull
  public final AppCompatTextView bookDetailsSortTv;

  @NonNull
  public final ShapeableImageView bookImg;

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

  @NonNull
  public final ShapeLinearLayout buyBtn;

  @NonNull
  public final TextView buyNowPrice;

  @NonNull
  public final ShapeButton cancelBookShelfBtn;

  @NonNull
  public final ShapeTextView cihuiNum;

  @NonNull
  public final ShapeTextView collectCount;

  @NonNull
  public final LinearLayout collectCountView;

  @NonNull
  public final ShapeConstraintLayout courseMiddleView;

  @NonNull
  public final CollapsingToolbarLayout ctlHomeBar;

  @NonNull
  public final ShapeConstraintLayout customerBottomView;

  @NonNull
  public final TextView customerService;

  @NonNull
  public final CountdownView cvDeailCountdown;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView releaserName;

  @NonNull
  public final LinearLayout titleLay;

  /**
   * Typed as plain View because its lookup asks only for View, so any view class carrying this id
   * satisfies bind, and callers need a cast for subtype methods.
   */
  @NonNull
  public final View titleTopView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedViewPager vpPager;

  @NonNull
  public final SlidingTabLayout wordsCollectTab;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees each argument
   * was found and is non-null. Many parameters share a type, such as nine TextViews and three
   * ShapeTextViews, so the argument order at the end of bind must match this list; a swapped pair
   * would still compile and bind the wrong view to a field.
   */
  private BookDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton addBookShelfBtn, @NonNull AppBarLayout appBar,
      @NonNull TextView bookAuthor, @NonNull ConstraintLayout bookContent,
      @NonNull TextView bookDesc, @NonNull LinearLayout bookDetailsSortBtn,
      @NonNull AppCompatImageView bookDetailsSortIcon, @NonNull AppCompatTextView bookDetailsSortTv,
      @NonNull ShapeableImageView bookImg, @NonNull TextView bookName,
      @NonNull ShapeTextView bookTips, @NonNull ImageView btnBack, @NonNull TextView btnGuide,
      @NonNull TextView btnReport, @NonNull ImageView btnShare, @NonNull ShapeLinearLayout buyBtn,
      @NonNull TextView buyNowPrice, @NonNull ShapeButton cancelBookShelfBtn,
      @NonNull ShapeTextView cihuiNum, @NonNull ShapeTextView collectCount,
      @NonNull LinearLayout collectCountView,
      @NonNull ShapeConstraintLayout courseMiddleView, @NonNull CollapsingToolbarLayout ctlHomeBar,
      @NonNull ShapeConstraintLayout customerBottomView, @NonNull TextView customerService,
      @NonNull CountdownView cvDeailCountdown, @NonNull TextView originalPrice,
      @NonNull TextView releaserName, @NonNull LinearLayout titleLay,
      @NonNull View titleTopView, @NonNull Toolbar toolbar, @NonNull NestedViewPager vpPager,
      @NonNull SlidingTabLayout wordsCollectTab) {
    this.rootView = rootView;
    this.addBookShelfBtn = addBookShelfBtn;
    this.appBar = appBar;
    this.bookAuthor = bookAuthor;
    this.bookContent = bookContent;
    this.bookDesc = bookDesc;
    this.bookDetailsSortBtn = bookDetailsSortBtn;
    this.bookDetailsSortIcon = bookDetailsSortIcon;
    this.bookDetailsSortTv = bookDetailsSortTv;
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
    this.cihuiNum = cihuiNum;
    this.collectCount = collectCount;
    this.collectCountView = collectCountView;
    this.courseMiddleView = courseMiddleView;
    this.ctlHomeBar = ctlHomeBar;
    this.customerBottomView = customerBottomView;
    this.customerService = customerService;
    this.cvDeailCountdown = cvDeailCountdown;
    this.originalPrice = originalPrice;
    this.releaserName = releaserName;
    this.titleLay = titleLay;
    this.titleTopView = titleTopView;
    this.toolbar = toolbar;
    this.vpPager = vpPager;
    this.wordsCollectTab = wordsCollectTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams from a container, and the
    // caller must attach the returned root itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so LayoutInflater returns the inflated layout root rather than parent; bind
    // needs that root to search its children and cast it to LinearLayout, while parent, when
    // given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.book_details_activity, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand after inflation; calling addView on a null parent throws
      // NullPointerException, so a caller passing true must also pass a parent.
      parent.addView(root);
    }
    // If any child is missing, bind throws and no binding is returned; when attachToParent was
    // true, the root has already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static BookDetailsActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by id.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed, which the code after the block turns into a name.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in the
      // sequence is reported; for example, if both book_desc and toolbar are absent, the exception
      // names book_desc.
      id = R.id.add_book_shelf_btn;
      // findChildViewById returns null when no child with the id exists, which is what each null
      // check below relies on to break out instead of storing a null field.
      ShapeButton addBookShelfBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBookShelfBtn == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // The generic lookup casts to the declared variable type on assignment, so a view that has
      // the right id but a different class throws ClassCastException here instead of reaching the
      // missing-id report.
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

      id = R.id.book_details_sort_btn;
      LinearLayout bookDetailsSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsSortBtn == null) {
        break missingId;
      }

      id = R.id.book_details_sort_icon;
      AppCompatImageView bookDetailsSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsSortIcon == null) {
        break missingId;
      }

      id = R.id.book_details_sort_tv;
      AppCompatTextView bookDetailsSortTv = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsSortTv == null) {
        break missingId;
      }

      id = R.id.book_img;
      ShapeableImageView bookImg = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.collect_count_view;
      LinearLayout collectCountView = ViewBindings.findChildViewById(rootView, id);
      if (collectCountView == null) {
        break missingId;
      }

      id = R.id.course_middle_view;
      ShapeConstraintLayout courseMiddleView = ViewBindings.findChildViewById(rootView, id);
      if (courseMiddleView == null) {
        break missingId;
      }

      id = R.id.ctl_home_bar;
      CollapsingToolbarLayout ctlHomeBar = ViewBindings.findChildViewById(rootView, id);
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
      // Looked up as the CountdownView class from the widget package, so the view carrying
      // cv_deail_countdown in the layout must be that class or a subclass of it.
      CountdownView cvDeailCountdown = ViewBindings.findChildViewById(rootView, id);
      if (cvDeailCountdown == null) {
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

      id = R.id.title_lay;
      LinearLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.title_top_view;
      // Accepts any view class, so this check fails only when no view with title_top_view exists
      // at all.
      View titleTopView = ViewBindings.findChildViewById(rootView, id);
      if (titleTopView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      NestedViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      id = R.id.words_collect_tab;
      // Last lookup in the sequence; passing this check means all thirty-three children were
      // found.
      SlidingTabLayout wordsCollectTab = ViewBindings.findChildViewById(rootView, id);
      if (wordsCollectTab == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast happens here, after the lookups,
      // so a root that is not a LinearLayout but has all children throws ClassCastException rather
      // than the missing-view error.
      return new BookDetailsActivityBinding((LinearLayout) rootView, addBookShelfBtn, appBar,
          bookAuthor, bookContent, bookDesc, bookDetailsSortBtn, bookDetailsSortIcon,
          bookDetailsSortTv, bookImg, bookName, bookTips, btnBack, btnGuide, btnReport, btnShare,
          buyBtn, buyNowPrice, cancelBookShelfBtn, cihuiNum, collectCount, collectCountView,
          courseMiddleView, ctlHomeBar, customerBottomView, customerService, cvDeailCountdown,
          originalPrice, releaserName, titleLay, titleTopView, toolbar, vpPager, wordsCollectTab);
    }
    // getResourceName turns the failed id into its full package:type/entry resource name, for
    // example one ending in id/book_desc, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
