/*
 * Holds typed references to the views of the indepth_book_details_activity layout, so callers
 * reach them as fields instead of by id lookups. Both inflate overloads build the layout and pass
 * its root to bind, while bind on its own wraps a view tree that already exists. bind resolves
 * twelve child ids in a fixed order and, once all of them are found, hands them with the
 * LinearLayout root to the private constructor. The first id that cannot be found ends binding
 * with a NullPointerException that names it, so a returned binding never holds a null view.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once, so a view later swapped out of the tree is not reflected here.
 */
public final class IndepthBookDetailsActivityBinding implements ViewBinding {
  /**
   * The root view that bind received, cast to LinearLayout; getRoot returns it to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indepthDetailsDlnaBtn;

  @NonNull
  public final ShapeTextView indepthDetailsDlnaCloseBtn;

  @NonNull
  public final ShapeTextView indepthDetailsDlnaFeedBackBtn;

  @NonNull
  public final AppCompatImageView indepthDetailsDlnaFullBtn;

  @NonNull
  public final ShapeTextView indepthDetailsDlnaSwitchBtn;

  @NonNull
  public final LinearLayout indepthDetailsDlnaView;

  @NonNull
  public final ImageView indepthDetailsPlayBtn;

  @NonNull
  public final ShapeTextView indepthDetailsSpeedBtn;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SuperPlayerView superVodPlayerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only stores views that bind has already checked for null; it does no lookup or check of its
   * own.
   */
  private IndepthBookDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indepthDetailsDlnaBtn, @NonNull ShapeTextView indepthDetailsDlnaCloseBtn,
      @NonNull ShapeTextView indepthDetailsDlnaFeedBackBtn,
      @NonNull AppCompatImageView indepthDetailsDlnaFullBtn,
      @NonNull ShapeTextView indepthDetailsDlnaSwitchBtn,
      @NonNull LinearLayout indepthDetailsDlnaView, @NonNull ImageView indepthDetailsPlayBtn,
      @NonNull ShapeTextView indepthDetailsSpeedBtn, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rv, @NonNull SuperPlayerView superVodPlayerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.indepthDetailsDlnaBtn = indepthDetailsDlnaBtn;
    this.indepthDetailsDlnaCloseBtn = indepthDetailsDlnaCloseBtn;
    this.indepthDetailsDlnaFeedBackBtn = indepthDetailsDlnaFeedBackBtn;
    this.indepthDetailsDlnaFullBtn = indepthDetailsDlnaFullBtn;
    this.indepthDetailsDlnaSwitchBtn = indepthDetailsDlnaSwitchBtn;
    this.indepthDetailsDlnaView = indepthDetailsDlnaView;
    this.indepthDetailsPlayBtn = indepthDetailsPlayBtn;
    this.indepthDetailsSpeedBtn = indepthDetailsSpeedBtn;
    this.page = page;
    this.rv = rv;
    this.superVodPlayerView = superVodPlayerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndepthBookDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes go unused until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndepthBookDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root.
    // Attaching is left to the next step because inflating with attachToRoot true returns the
    // parent rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.indepth_book_details_activity, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses ViewBindings.findChildViewById, which searches only below rootView, so the root itself
   * never matches an id. A null result is the only failure handled here; a view whose id matches
   * but whose class differs throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static IndepthBookDetailsActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Ids are tried in field order, so if several views are absent, only the earliest one in
      // this sequence is reported.
      id = R.id.indepth_details_dlna_btn;
      ImageView indepthDetailsDlnaBtn = ViewBindings.findChildViewById(rootView, id);
      if (indepthDetailsDlnaBtn == null) {
        break missingId;
      }

      id = R.id.indepth_details_dlna_close_btn;
      ShapeTextView indepthDetailsDlnaCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (indepthDetailsDlnaCloseBtn == null) {
        break missingId;
      }

      id = R.id.indepth_details_dlna_feed_back_btn;
      ShapeTextView indepthDetailsDlnaFeedBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (indepthDetailsDlnaFeedBackBtn == null) {
        break missingId;
      }

      id = R.id.indepth_details_dlna_full_btn;
      AppCompatImageView indepthDetailsDlnaFullBtn = ViewBindings.findChildViewById(rootView, id);
      if (indepthDetailsDlnaFullBtn == null) {
        break missingId;
      }

      id = R.id.indepth_details_dlna_switch_btn;
      ShapeTextView indepthDetailsDlnaSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (indepthDetailsDlnaSwitchBtn == null) {
        break missingId;
      }

      id = R.id.indepth_details_dlna_view;
      LinearLayout indepthDetailsDlnaView = ViewBindings.findChildViewById(rootView, id);
      if (indepthDetailsDlnaView == null) {
        break missingId;
      }

      id = R.id.indepth_details_play_btn;
      ImageView indepthDetailsPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (indepthDetailsPlayBtn == null) {
        break missingId;
      }

      id = R.id.indepth_details_speed_btn;
      ShapeTextView indepthDetailsSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (indepthDetailsSpeedBtn == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.superVodPlayerView;
      SuperPlayerView superVodPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (superVodPlayerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a LinearLayout still
      // fails here with ClassCastException.
      return new IndepthBookDetailsActivityBinding((LinearLayout) rootView, indepthDetailsDlnaBtn,
          indepthDetailsDlnaCloseBtn, indepthDetailsDlnaFeedBackBtn, indepthDetailsDlnaFullBtn,
          indepthDetailsDlnaSwitchBtn, indepthDetailsDlnaView, indepthDetailsPlayBtn,
          indepthDetailsSpeedBtn, page, rv, superVodPlayerView, titleBar);
    }
    // getResourceName expands the numeric id into its full package, type and entry name, so a
    // missing rv yields a message ending in id/rv rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
