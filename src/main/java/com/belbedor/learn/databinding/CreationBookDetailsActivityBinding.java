/*
 * Holds typed references to the views of the creation_book_details_activity layout, including an
 * app bar, a collapsing toolbar, a tab layout and a pager. Both inflate methods create the view
 * tree and send its root to bind, and bind can also be called directly on a root built elsewhere.
 * bind fetches twenty-six views beneath the root in a fixed order and passes them with the root to
 * a private constructor, which stores them in final fields. The first view that cannot be found
 * stops the process and produces a NullPointerException naming its id, so no binding is ever
 * returned with a null field.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.SlidingTabLayout;
import com.belbedor.learn.widget.XCollapsingToolbarLayout;
import com.belbedor.widget.layout.NestedViewPager;

/**
 * The private constructor means callers get instances only through bind or inflate, so the fields
 * of any instance refer to views that were present.
 */
public final class CreationBookDetailsActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which is the type bind casts the root to before
   * constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields follow the ascending id order used by bind, from appBar first to vpPager last.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bookContent;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ShapeLinearLayout courseMiddleView;

  @NonNull
  public final TextView creationBookDetailsAuthor;

  @NonNull
  public final TextView creationBookDetailsBookName;

  @NonNull
  public final ShapeTextView creationBookDetailsChapterCount;

  @NonNull
  public final TextView creationBookDetailsDesc;

  @NonNull
  public final TextView creationBookDetailsEditBtn;

  @NonNull
  public final ImageView creationBookDetailsIcon;

  @NonNull
  public final CardView creationBookDetailsIconView;

  @NonNull
  public final TextView creationBookDetailsMoney;

  @NonNull
  public final LinearLayout creationBookDetailsMoneyView;

  @NonNull
  public final ShapeTextView creationBookDetailsPlayCount;

  @NonNull
  public final LinearLayout creationBookDetailsPublisherBtn;

  @NonNull
  public final AppCompatTextView creationBookDetailsPublisherName;

  @NonNull
  public final ShapeTextView creationBookDetailsPushBtn;

  @NonNull
  public final LinearLayout creationBookDetailsSortBtn;

  @NonNull
  public final ImageView creationBookDetailsSortIcon;

  @NonNull
  public final AppCompatTextView creationBookDetailsSortTv;

  /**
   * SlidingTabLayout is the type from com.belbedor.learn.databean, so the layout must declare that
   * class or a subclass under this id.
   */
  @NonNull
  public final SlidingTabLayout creationBookDetailsTabLayout;

  @NonNull
  public final ShapeTextView creationBookDetailsWordsCount;

  /**
   * Typed as XCollapsingToolbarLayout, so the view found under ctl_home_bar must be that class or
   * a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final XCollapsingToolbarLayout ctlHomeBar;

  @NonNull
  public final Toolbar tbHomeTitle;

  @NonNull
  public final RelativeLayout titleLay;

  /**
   * NestedViewPager is the last field and the last lookup in bind.
   */
  @NonNull
  public final NestedViewPager vpPager;

  /**
   * Takes twenty-seven references, the root plus twenty-six children, with no validation, because
   * bind has already rejected every null.
   */
  private CreationBookDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout bookContent, @NonNull ImageView btnBack,
      @NonNull ShapeLinearLayout courseMiddleView,
      @NonNull TextView creationBookDetailsAuthor,
      @NonNull TextView creationBookDetailsBookName,
      @NonNull ShapeTextView creationBookDetailsChapterCount,
      @NonNull TextView creationBookDetailsDesc,
      @NonNull TextView creationBookDetailsEditBtn, @NonNull ImageView creationBookDetailsIcon,
      @NonNull CardView creationBookDetailsIconView, @NonNull TextView creationBookDetailsMoney,
      @NonNull LinearLayout creationBookDetailsMoneyView,
      @NonNull ShapeTextView creationBookDetailsPlayCount,
      @NonNull LinearLayout creationBookDetailsPublisherBtn,
      @NonNull AppCompatTextView creationBookDetailsPublisherName,
      @NonNull ShapeTextView creationBookDetailsPushBtn,
      @NonNull LinearLayout creationBookDetailsSortBtn,
      @NonNull ImageView creationBookDetailsSortIcon,
      @NonNull AppCompatTextView creationBookDetailsSortTv,
      @NonNull SlidingTabLayout creationBookDetailsTabLayout,
      @NonNull ShapeTextView creationBookDetailsWordsCount,
      @NonNull XCollapsingToolbarLayout ctlHomeBar, @NonNull Toolbar tbHomeTitle,
      @NonNull RelativeLayout titleLay, @NonNull NestedViewPager vpPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bookContent = bookContent;
    this.btnBack = btnBack;
    this.courseMiddleView = courseMiddleView;
    this.creationBookDetailsAuthor = creationBookDetailsAuthor;
    this.creationBookDetailsBookName = creationBookDetailsBookName;
    this.creationBookDetailsChapterCount = creationBookDetailsChapterCount;
    this.creationBookDetailsDesc = creationBookDetailsDesc;
    this.creationBookDetailsEditBtn = creationBookDetailsEditBtn;
    this.creationBookDetailsIcon = creationBookDetailsIcon;
    this.creationBookDetailsIconView = creationBookDetailsIconView;
    this.creationBookDetailsMoney = creationBookDetailsMoney;
    this.creationBookDetailsMoneyView = creationBookDetailsMoneyView;
    this.creationBookDetailsPlayCount = creationBookDetailsPlayCount;
    this.creationBookDetailsPublisherBtn = creationBookDetailsPublisherBtn;
    this.creationBookDetailsPublisherName = creationBookDetailsPublisherName;
    this.creationBookDetailsPushBtn = creationBookDetailsPushBtn;
    this.creationBookDetailsSortBtn = creationBookDetailsSortBtn;
    this.creationBookDetailsSortIcon = creationBookDetailsSortIcon;
    this.creationBookDetailsSortTv = creationBookDetailsSortTv;
    this.creationBookDetailsTabLayout = creationBookDetailsTabLayout;
    this.creationBookDetailsWordsCount = creationBookDetailsWordsCount;
    this.ctlHomeBar = ctlHomeBar;
    this.tbHomeTitle = tbHomeTitle;
    this.titleLay = titleLay;
    this.vpPager = vpPager;
  }

  /**
   * Gives the root to callers such as setContentView, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not taken from any container, and
   * nothing is attached.
   */
  @NonNull
  public static CreationBookDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since it is used directly to add the
   * inflated root.
   */
  @NonNull
  public static CreationBookDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so the returned root is the layout's own top view;
    // parent is still passed so that layout parameters are built for it.
    View root = inflater.inflate(R.layout.creation_book_details_activity, parent, false);
    // Attachment is done by hand only after inflation, which keeps root as the inflated layout
    // rather than the parent the inflater would return if it attached the view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached in the step above stays in parent.
    return bind(root);
  }

  /**
   * Works on any root whose subtree contains all twenty-six ids and whose own type is
   * LinearLayout.
   */
  @NonNull
  public static CreationBookDetailsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block is the single path to the error code, and id at that
    // point holds the value from the lookup that failed.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches below rootView and returns null when no view has the id, which
      // the check below handles.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.book_content;
      LinearLayout bookContent = ViewBindings.findChildViewById(rootView, id);
      if (bookContent == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.course_middle_view;
      ShapeLinearLayout courseMiddleView = ViewBindings.findChildViewById(rootView, id);
      if (courseMiddleView == null) {
        break missingId;
      }

      // Ids are checked in ascending name order, so if creation_book_details_author and vp_pager
      // are both missing, only creation_book_details_author appears in the message.
      id = R.id.creation_book_details_author;
      TextView creationBookDetailsAuthor = ViewBindings.findChildViewById(rootView, id);
      if (creationBookDetailsAuthor == null) {
        break missingId;
      }

      id = R.id.creation_book_details_book_name;
      TextView creationBookDetailsBookName = ViewBindings.findChildViewById(rootView, id);
      if (creationBookDetailsBookName == null) {
        break missingId;
      }

      id = R.id.creation_book_details_chapter_count;
      ShapeTextView creationBookDetailsChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (creationBookDetailsChapterCount == null) {
        break missingId;
      }

      id = R.id.creation_book_details_desc;
      TextView creationBookDetailsDesc = ViewBindings.findChildViewById(rootView, id);
      if (creationBookDetailsDesc == null) {
        break missingId;
      }

      id = R.id.creation_book_details_edit_btn;
      TextView creationBookDetailsEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (creationBookDetailsEditBtn == null) {
        break missingId;
      }

      id = R.id.creation_book_details_icon;
      ImageView creationBookDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (creationBookDetailsIcon == null) {
        break missingId;
      }

      id = R.id.creation_book_details_icon_view;
      CardView creationBookDetailsIconView = ViewBindings.findChildViewById(rootView, id);
      if (creationBookDetailsIconView == null) {
        break missingId;
      }

      id = R.id.creation_book_details_money;
      TextView creationBookDetailsMoney = ViewBindings.findChildViewById(rootView, id);
      if (creationBookDetailsMoney == null) {
        break missingId;
      }

      id = R.id.creation_book_details_money_view;
      LinearLayout creationBookDetailsMoneyView = ViewBindings.findChildViewById(rootView, id);
      if (creationBookDetailsMoneyView == null) {
        break missingId;
      }

      id = R.id.creation_book_details_play_count;
      ShapeTextView creationBookDetailsPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (creationBookDetailsPlayCount == null) {
        break missingId;
      }

      id = R.id.creation_book_details_publisher_btn;
      LinearLayout creationBookDetailsPublisherBtn = ViewBindings.findChildViewById(rootView, id);
      if (creationBookDetailsPublisherBtn == null) {
        break missingId;
      }

      id = R.id.creation_book_details_publisher_name;
      AppCompatTextView creationBookDetailsPublisherName = ViewBindings.findChildViewById(rootView, id);
      if (creationBookDetailsPublisherName == null) {
        break missingId;
      }

      id = R.id.creation_book_details_push_btn;
      ShapeTextView creationBookDetailsPushBtn = ViewBindings.findChildViewById(rootView, id);
      if (creationBookDetailsPushBtn == null) {
        break missingId;
      }

      id = R.id.creation_book_details_sort_btn;
      LinearLayout creationBookDetailsSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (creationBookDetailsSortBtn == null) {
        break missingId;
      }

      id = R.id.creation_book_details_sort_icon;
      ImageView creationBookDetailsSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (creationBookDetailsSortIcon == null) {
        break missingId;
      }

      id = R.id.creation_book_details_sort_tv;
      AppCompatTextView creationBookDetailsSortTv = ViewBindings.findChildViewById(rootView, id);
      if (creationBookDetailsSortTv == null) {
        break missingId;
      }

      id = R.id.creation_book_details_tab_layout;
      SlidingTabLayout creationBookDetailsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (creationBookDetailsTabLayout == null) {
        break missingId;
      }

      id = R.id.creation_book_details_words_count;
      ShapeTextView creationBookDetailsWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (creationBookDetailsWordsCount == null) {
        break missingId;
      }

      id = R.id.ctl_home_bar;
      XCollapsingToolbarLayout ctlHomeBar = ViewBindings.findChildViewById(rootView, id);
      if (ctlHomeBar == null) {
        break missingId;
      }

      id = R.id.tb_home_title;
      Toolbar tbHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbHomeTitle == null) {
        break missingId;
      }

      id = R.id.title_lay;
      RelativeLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      // Passing this final check means every required view exists, and control goes on to build
      // the binding.
      id = R.id.vp_pager;
      NestedViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new CreationBookDetailsActivityBinding((LinearLayout) rootView, appBar, bookContent,
          btnBack, courseMiddleView, creationBookDetailsAuthor, creationBookDetailsBookName,
          creationBookDetailsChapterCount, creationBookDetailsDesc, creationBookDetailsEditBtn,
          creationBookDetailsIcon, creationBookDetailsIconView, creationBookDetailsMoney,
          creationBookDetailsMoneyView, creationBookDetailsPlayCount,
          creationBookDetailsPublisherBtn, creationBookDetailsPublisherName,
          creationBookDetailsPushBtn, creationBookDetailsSortBtn, creationBookDetailsSortIcon,
          creationBookDetailsSortTv, creationBookDetailsTabLayout, creationBookDetailsWordsCount,
          ctlHomeBar, tbHomeTitle, titleLay, vpPager);
    }
    // Converts the failed numeric id into a full resource name of the form package:id/entry, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example ending in id/app_bar when
    // the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
