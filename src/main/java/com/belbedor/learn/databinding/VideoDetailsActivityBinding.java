/*
 * Binds the details screen layout: a ConstraintLayout root with a back ImageView, a top
 * LinearLayout, a NoScrollViewPager, a SlidingTabLayout and a plain View, exposed as final public
 * fields. inflate builds the tree and delegates to bind, which looks up the five children in a
 * fixed order. bind either returns a binding with every field set or throws, so no field of a
 * returned binding is null. The tab layout and the pager are only held side by side here; nothing
 * in this class links them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.SlidingTabLayout;
import com.belbedor.widget.layout.NoScrollViewPager;

public final class VideoDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAllVideoTop;

  @NonNull
  public final NoScrollViewPager vpHomePager;

  @NonNull
  public final SlidingTabLayout wordsCollectTab;

  /**
   * Typed only as View, so bind accepts any widget type under this ID and callers get no
   * widget-specific methods through this field.
   */
  @NonNull
  public final View zhezhao;

  private VideoDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAllVideoTop,
      @NonNull NoScrollViewPager vpHomePager, @NonNull SlidingTabLayout wordsCollectTab,
      @NonNull View zhezhao) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAllVideoTop = llAllVideoTop;
    this.vpHomePager = vpHomePager;
    this.wordsCollectTab = wordsCollectTab;
    this.zhezhao = zhezhao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it is dereferenced directly in
    // the addView call below.
    View root = inflater.inflate(R.layout.video_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_back, ll_all_video_top, vp_home_pager, words_collect_tab,
    // zhezhao. If several views are missing, only the first in this order is named in the
    // exception.
    missingId: {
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

      id = R.id.vp_home_pager;
      NoScrollViewPager vpHomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpHomePager == null) {
        break missingId;
      }

      id = R.id.words_collect_tab;
      SlidingTabLayout wordsCollectTab = ViewBindings.findChildViewById(rootView, id);
      if (wordsCollectTab == null) {
        break missingId;
      }

      id = R.id.zhezhao;
      View zhezhao = ViewBindings.findChildViewById(rootView, id);
      if (zhezhao == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other root
      // type raises ClassCastException here, after all child lookups have already succeeded.
      return new VideoDetailsActivityBinding((ConstraintLayout) rootView, ivBack, llAllVideoTop,
          vpHomePager, wordsCollectTab, zhezhao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
