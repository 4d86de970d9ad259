/*
 * Binds the mygendu_activity layout. inflate builds the tree, and bind looks up four views (a
 * LinearLayout, a SlidingTabLayout, a TitleBar and a MyViewPager), then stores them with the
 * LinearLayout root in an immutable object. Which tabs and pages appear is left to callers using
 * orderTabLayout and vpHomePager.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.SlidingTabLayout;
import com.belbedor.learn.widget.MyViewPager;

public final class MygenduActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAllVideoTop;

  /**
   * Typed as the SlidingTabLayout from com.belbedor.learn.databean, so the view under
   * order_tab_layout must be of that class or the assignment in bind throws.
   */
  @NonNull
  public final SlidingTabLayout orderTabLayout;

  @NonNull
  public final TitleBar superVideoTitle;

  @NonNull
  public final MyViewPager vpHomePager;

  private MygenduActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAllVideoTop, @NonNull SlidingTabLayout orderTabLayout,
      @NonNull TitleBar superVideoTitle, @NonNull MyViewPager vpHomePager) {
    this.rootView = rootView;
    this.llAllVideoTop = llAllVideoTop;
    this.orderTabLayout = orderTabLayout;
    this.superVideoTitle = superVideoTitle;
    this.vpHomePager = vpHomePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MygenduActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MygenduActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; the tree is attached separately below when requested.
    View root = inflater.inflate(R.layout.mygendu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MygenduActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With the lookup order fixed, a layout missing both super_video_title and vp_home_pager
    // reports super_video_title, since id stops changing at the first null.
    missingId: {
      id = R.id.ll_all_video_top;
      LinearLayout llAllVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (llAllVideoTop == null) {
        break missingId;
      }

      id = R.id.order_tab_layout;
      SlidingTabLayout orderTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTabLayout == null) {
        break missingId;
      }

      id = R.id.super_video_title;
      TitleBar superVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (superVideoTitle == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      MyViewPager vpHomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpHomePager == null) {
        break missingId;
      }

      // The root itself is not searched by the lookups above; it is only cast, and it must be a
      // LinearLayout.
      return new MygenduActivityBinding((LinearLayout) rootView, llAllVideoTop, orderTabLayout,
          superVideoTitle, vpHomePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
