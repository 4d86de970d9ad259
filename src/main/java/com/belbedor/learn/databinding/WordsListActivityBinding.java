/*
 * Binds the words_list_activity layout to typed view references. inflate builds the view tree from
 * that layout without attaching it, adds it to a parent only when asked, and hands the root to
 * bind. bind looks up twenty-six child views by resource id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names that id. Only when every
 * lookup succeeds does it call the private constructor, which stores the root and each view in
 * final fields, so a built instance holds no null reference.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.StatusLayout;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Instances come
 * only from the static factories, because the constructor is private.
 */
public final class WordsListActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. The return type is
   * narrowed to LinearLayout, which bind requires the root to be.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor from a view that bind
   * found under the root, so it is never null after construction.
   */
  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final AppCompatImageView wordsListBackBtn;

  @NonNull
  public final LinearLayout wordsListCoverBtn;

  @NonNull
  public final ImageView wordsListCoverImg;

  @NonNull
  public final TextView wordsListCoverTv;

  @NonNull
  public final ShapeTextView wordsListFourBtn;

  @NonNull
  public final ShapeTextView wordsListOneBtn;

  @NonNull
  public final RecyclerView wordsListRv;

  @NonNull
  public final AppCompatImageView wordsListSetBtn;

  @NonNull
  public final TextView wordsListSortBtn;

  @NonNull
  public final RelativeLayout wordsListSortView;

  @NonNull
  public final LinearLayout wordsListTabBtn;

  @NonNull
  public final RecyclerView wordsListTabRv;

  @NonNull
  public final RelativeLayout wordsListTabView;

  @NonNull
  public final ShapeTextView wordsListThreeBtn;

  @NonNull
  public final TitleBar wordsListTitleBar;

  @NonNull
  public final TextView wordsListTitleTv;

  @NonNull
  public final LinearLayout wordsListTopBtnView;

  @NonNull
  public final ShapeTextView wordsListTwoBtn;

  @NonNull
  public final ShapeTextView wordsReviewDelBtn;

  @NonNull
  public final LinearLayout wordsReviewEditAllBtn;

  @NonNull
  public final ImageView wordsReviewEditImg;

  @NonNull
  public final LinearLayout wordsReviewEditView;

  @NonNull
  public final TextView wordsReviewSetBtn;

  @NonNull
  public final ShapeTextView wordsStudyBtn;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   * The constructor itself does no checking and relies on argument order matching the fields.
   */
  private WordsListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout pageRefresh, @NonNull StatusLayout statusLayout,
      @NonNull AppCompatImageView wordsListBackBtn, @NonNull LinearLayout wordsListCoverBtn,
      @NonNull ImageView wordsListCoverImg, @NonNull TextView wordsListCoverTv,
      @NonNull ShapeTextView wordsListFourBtn, @NonNull ShapeTextView wordsListOneBtn,
      @NonNull RecyclerView wordsListRv, @NonNull AppCompatImageView wordsListSetBtn,
      @NonNull TextView wordsListSortBtn, @NonNull RelativeLayout wordsListSortView,
      @NonNull LinearLayout wordsListTabBtn, @NonNull RecyclerView wordsListTabRv,
      @NonNull RelativeLayout wordsListTabView, @NonNull ShapeTextView wordsListThreeBtn,
      @NonNull TitleBar wordsListTitleBar, @NonNull TextView wordsListTitleTv,
      @NonNull LinearLayout wordsListTopBtnView, @NonNull ShapeTextView wordsListTwoBtn,
      @NonNull ShapeTextView wordsReviewDelBtn, @NonNull LinearLayout wordsReviewEditAllBtn,
      @NonNull ImageView wordsReviewEditImg, @NonNull LinearLayout wordsReviewEditView,
      @NonNull TextView wordsReviewSetBtn, @NonNull ShapeTextView wordsStudyBtn) {
    this.rootView = rootView;
    this.pageRefresh = pageRefresh;
    this.statusLayout = statusLayout;
    this.wordsListBackBtn = wordsListBackBtn;
    this.wordsListCoverBtn = wordsListCoverBtn;
    this.wordsListCoverImg = wordsListCoverImg;
    this.wordsListCoverTv = wordsListCoverTv;
    this.wordsListFourBtn = wordsListFourBtn;
    this.wordsListOneBtn = wordsListOneBtn;
    this.wordsListRv = wordsListRv;
    this.wordsListSetBtn = wordsListSetBtn;
    this.wordsListSortBtn = wordsListSortBtn;
    this.wordsListSortView = wordsListSortView;
    this.wordsListTabBtn = wordsListTabBtn;
    this.wordsListTabRv = wordsListTabRv;
    this.wordsListTabView = wordsListTabView;
    this.wordsListThreeBtn = wordsListThreeBtn;
    this.wordsListTitleBar = wordsListTitleBar;
    this.wordsListTitleTv = wordsListTitleTv;
    this.wordsListTopBtnView = wordsListTopBtnView;
    this.wordsListTwoBtn = wordsListTwoBtn;
    this.wordsReviewDelBtn = wordsReviewDelBtn;
    this.wordsReviewEditAllBtn = wordsReviewEditAllBtn;
    this.wordsReviewEditImg = wordsReviewEditImg;
    this.wordsReviewEditView = wordsReviewEditView;
    this.wordsReviewSetBtn = wordsReviewSetBtn;
    this.wordsStudyBtn = wordsStudyBtn;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. It sits in a parent only if inflate was
   * called with attachToParent true or the caller added it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to generate layout params from, so the root's layout_
   * attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static WordsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here. The explicit addView below does the attaching, and inflate returns the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.words_list_activity, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static WordsListActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first in the
      // sequence is named. For example, if both status_layout and words_study_btn are missing, the
      // message names status_layout.
      id = R.id.page_refresh;
      // findChildViewById is generic, so its result is cast to the declared type. A view with this
      // id but a different class fails with ClassCastException instead of being reported as
      // missing.
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      // id is set before each lookup, not after, so at a break it already names the view that
      // failed. Views found earlier in the block are simply discarded.
      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.words_list_back_btn;
      AppCompatImageView wordsListBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsListBackBtn == null) {
        break missingId;
      }

      id = R.id.words_list_cover_btn;
      LinearLayout wordsListCoverBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsListCoverBtn == null) {
        break missingId;
      }

      id = R.id.words_list_cover_img;
      ImageView wordsListCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (wordsListCoverImg == null) {
        break missingId;
      }

      id = R.id.words_list_cover_tv;
      TextView wordsListCoverTv = ViewBindings.findChildViewById(rootView, id);
      if (wordsListCoverTv == null) {
        break missingId;
      }

      id = R.id.words_list_four_btn;
      ShapeTextView wordsListFourBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsListFourBtn == null) {
        break missingId;
      }

      id = R.id.words_list_one_btn;
      ShapeTextView wordsListOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsListOneBtn == null) {
        break missingId;
      }

      id = R.id.words_list_rv;
      RecyclerView wordsListRv = ViewBindings.findChildViewById(rootView, id);
      if (wordsListRv == null) {
        break missingId;
      }

      id = R.id.words_list_set_btn;
      AppCompatImageView wordsListSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsListSetBtn == null) {
        break missingId;
      }

      id = R.id.words_list_sort_btn;
      TextView wordsListSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsListSortBtn == null) {
        break missingId;
      }

      id = R.id.words_list_sort_view;
      RelativeLayout wordsListSortView = ViewBindings.findChildViewById(rootView, id);
      if (wordsListSortView == null) {
        break missingId;
      }

      id = R.id.words_list_tab_btn;
      LinearLayout wordsListTabBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsListTabBtn == null) {
        break missingId;
      }

      id = R.id.words_list_tab_rv;
      RecyclerView wordsListTabRv = ViewBindings.findChildViewById(rootView, id);
      if (wordsListTabRv == null) {
        break missingId;
      }

      id = R.id.words_list_tab_view;
      RelativeLayout wordsListTabView = ViewBindings.findChildViewById(rootView, id);
      if (wordsListTabView == null) {
        break missingId;
      }

      id = R.id.words_list_three_btn;
      ShapeTextView wordsListThreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsListThreeBtn == null) {
        break missingId;
      }

      id = R.id.words_list_title_bar;
      TitleBar wordsListTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (wordsListTitleBar == null) {
        break missingId;
      }

      id = R.id.words_list_title_tv;
      TextView wordsListTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wordsListTitleTv == null) {
        break missingId;
      }

      id = R.id.words_list_top_btn_view;
      LinearLayout wordsListTopBtnView = ViewBindings.findChildViewById(rootView, id);
      if (wordsListTopBtnView == null) {
        break missingId;
      }

      id = R.id.words_list_two_btn;
      ShapeTextView wordsListTwoBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsListTwoBtn == null) {
        break missingId;
      }

      id = R.id.words_review_del_btn;
      ShapeTextView wordsReviewDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsReviewDelBtn == null) {
        break missingId;
      }

      id = R.id.words_review_edit_all_btn;
      LinearLayout wordsReviewEditAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsReviewEditAllBtn == null) {
        break missingId;
      }

      id = R.id.words_review_edit_img;
      ImageView wordsReviewEditImg = ViewBindings.findChildViewById(rootView, id);
      if (wordsReviewEditImg == null) {
        break missingId;
      }

      id = R.id.words_review_edit_view;
      LinearLayout wordsReviewEditView = ViewBindings.findChildViewById(rootView, id);
      if (wordsReviewEditView == null) {
        break missingId;
      }

      id = R.id.words_review_set_btn;
      TextView wordsReviewSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsReviewSetBtn == null) {
        break missingId;
      }

      id = R.id.words_study_btn;
      ShapeTextView wordsStudyBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsStudyBtn == null) {
        break missingId;
      }

      // This cast is the only check on the root view itself; the child lookups above say nothing
      // about the root's class, so a non-LinearLayout root throws ClassCastException here.
      return new WordsListActivityBinding((LinearLayout) rootView, pageRefresh, statusLayout,
          wordsListBackBtn, wordsListCoverBtn, wordsListCoverImg, wordsListCoverTv, wordsListFourBtn,
          wordsListOneBtn, wordsListRv, wordsListSetBtn, wordsListSortBtn, wordsListSortView,
          wordsListTabBtn, wordsListTabRv, wordsListTabView, wordsListThreeBtn, wordsListTitleBar,
          wordsListTitleTv, wordsListTopBtnView, wordsListTwoBtn, wordsReviewDelBtn,
          wordsReviewEditAllBtn, wordsReviewEditImg, wordsReviewEditView, wordsReviewSetBtn,
          wordsStudyBtn);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so a
    // missing words_list_rv yields a message ending in :id/words_list_rv after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates unchanged out of both bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
