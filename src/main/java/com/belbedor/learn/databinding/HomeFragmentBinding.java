package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.belbedor.learn.R;
import com.belbedor.widget.layout.NestedViewPager;

/**
 * Typed handles for the home_fragment layout. Its root is a PageRefreshLayout, exposed both
 * through getRoot() and as the field page.
 */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final ImageView ivDrawerMenu;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvHomeTab;

  @NonNull
  public final LinearLayout rvHomeTopView;

  @NonNull
  public final NestedViewPager vpHomePager;

  private HomeFragmentBinding(@NonNull PageRefreshLayout rootView, @NonNull ImageView ivDrawerMenu,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvHomeTab,
      @NonNull LinearLayout rvHomeTopView, @NonNull NestedViewPager vpHomePager) {
    this.rootView = rootView;
    this.ivDrawerMenu = ivDrawerMenu;
    this.page = page;
    this.rvHomeTab = rvHomeTab;
    this.rvHomeTopView = rvHomeTopView;
    this.vpHomePager = vpHomePager;
  }

  @Override @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, because
    // attaching here would return parent instead. parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided views to the returned type. Throws
   * {@link NullPointerException} if {@code rootView} is null.
   *
   * <p>We recommend you use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or
   * another inflate method when you have a full view hierarchy to inflate, as this
   * returned instance is unlikely to be a correct object for the given root.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the first missing view.
    missingId: {
      id = R.id.iv_drawer_menu;
      ImageView ivDrawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerMenu == null) {
        break missingId;
      }

      // This is the same object as rootView. Any other root type throws ClassCastException.
      PageRefreshLayout page = (PageRefreshLayout) rootView;

      id = R.id.rv_home_tab;
      RecyclerView rvHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeTab == null) {
        break missingId;
      }

      id = R.id.rv_home_top_view;
      LinearLayout rvHomeTopView = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeTopView == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      NestedViewPager vpHomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpHomePager == null) {
        break missingId;
      }

      return new HomeFragmentBinding((PageRefreshLayout) rootView, ivDrawerMenu, page, rvHomeTab,
          rvHomeTopView, vpHomePager);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
