/*
 * Binds the fragment_home layout to four typed fields: two tab-related views, a drawer menu
 * ImageView and a NestedViewPager, all under a LinearLayout root. The no-parent inflate delegates
 * to the three-argument inflate, which inflates the layout and then calls bind. bind can also be
 * used on a view inflated elsewhere. Each field is filled only after its view is found, and any
 * missing view aborts with an exception instead of leaving a null field.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.SlidingTabLayout;
import com.belbedor.widget.layout.NestedViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout homeTabLayout;

  @NonNull
  public final LinearLayout homeTabLayoutView;

  @NonNull
  public final ImageView ivDrawerMenu;

  @NonNull
  public final NestedViewPager vpHomePager;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout homeTabLayout, @NonNull LinearLayout homeTabLayoutView,
      @NonNull ImageView ivDrawerMenu, @NonNull NestedViewPager vpHomePager) {
    this.rootView = rootView;
    this.homeTabLayout = homeTabLayout;
    this.homeTabLayoutView = homeTabLayoutView;
    this.ivDrawerMenu = ivDrawerMenu;
    this.vpHomePager = vpHomePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, and id always
    // holds the last id tried, so the message names the view that was missing. For example, if
    // home_tab_layout and home_tab_layout_view are found but iv_drawer_menu is not, id is
    // R.id.iv_drawer_menu at the break and vp_home_pager is never looked up.
    missingId: {
      id = R.id.home_tab_layout;
      SlidingTabLayout homeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.home_tab_layout_view;
      LinearLayout homeTabLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayoutView == null) {
        break missingId;
      }

      id = R.id.iv_drawer_menu;
      ImageView ivDrawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerMenu == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      NestedViewPager vpHomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpHomePager == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, homeTabLayout, homeTabLayoutView,
          ivDrawerMenu, vpHomePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
