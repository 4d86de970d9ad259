/*
 * Binds the book_chapter_details_activity layout, rooted in a ConstraintLayout, to a back image, a
 * top LinearLayout, a tab RecyclerView, a NoScrollViewPager and the zhezhao view. Both inflate
 * overloads end in bind. bind looks up each child by ID in a fixed order and throws with the
 * resource name of the first one it cannot find.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.belbedor.widget.layout.NoScrollViewPager;

public final class BookChapterDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAllVideoTop;

  @NonNull
  public final RecyclerView rvHomeTab;

  @NonNull
  public final NoScrollViewPager vpHomePager;

  /**
   * Typed only as View, so callers have no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View zhezhao;

  private BookChapterDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAllVideoTop,
      @NonNull RecyclerView rvHomeTab, @NonNull NoScrollViewPager vpHomePager,
      @NonNull View zhezhao) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAllVideoTop = llAllVideoTop;
    this.rvHomeTab = rvHomeTab;
    this.vpHomePager = vpHomePager;
    this.zhezhao = zhezhao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookChapterDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookChapterDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView step below, so parent is used here only to produce
    // layout params for the root.
    View root = inflater.inflate(R.layout.book_chapter_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookChapterDetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before searching; on a break, id names the failing child, and views
      // already found are dropped because no binding is built.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_all_video_top;
      LinearLayout llAllVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (llAllVideoTop == null) {
        break missingId;
      }

      id = R.id.rv_home_tab;
      RecyclerView rvHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeTab == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      NoScrollViewPager vpHomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpHomePager == null) {
        break missingId;
      }

      id = R.id.zhezhao;
      View zhezhao = ViewBindings.findChildViewById(rootView, id);
      if (zhezhao == null) {
        break missingId;
      }

      // Reached when all five children exist; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new BookChapterDetailsActivityBinding((ConstraintLayout) rootView, ivBack,
          llAllVideoTop, rvHomeTab, vpHomePager, zhezhao);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
