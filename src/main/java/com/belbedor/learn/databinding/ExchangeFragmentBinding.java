/*
 * Binds the views of the exchange_fragment layout to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each required child, casts the root to PageRefreshLayout and returns a binding that holds them
 * all. A missing child stops construction with an exception naming its id. The root is exposed
 * twice, through getRoot and the page field, and both refer to the same object.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.belbedor.learn.R;
import com.belbedor.widget.layout.NestedViewPager;

public final class ExchangeFragmentBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final ImageView ivDrawerMenu;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvHomeTab;

  @NonNull
  public final NestedViewPager vpHomePager;

  private ExchangeFragmentBinding(@NonNull PageRefreshLayout rootView,
      @NonNull ImageView ivDrawerMenu, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rvHomeTab, @NonNull NestedViewPager vpHomePager) {
    this.rootView = rootView;
    this.ivDrawerMenu = ivDrawerMenu;
    this.page = page;
    this.rvHomeTab = rvHomeTab;
    this.vpHomePager = vpHomePager;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply only layout parameters, and addView
    // below does the attaching. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.exchange_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path, and id still holds the id that
    // was not found. For example, if rv_home_tab is absent, the message names rv_home_tab even
    // though iv_drawer_menu was found.
    missingId: {
      id = R.id.iv_drawer_menu;
      ImageView ivDrawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerMenu == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top element is a PageRefreshLayout; any other
      // root type throws ClassCastException here instead of the missing-view message.
      PageRefreshLayout page = (PageRefreshLayout) rootView;

      id = R.id.rv_home_tab;
      RecyclerView rvHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeTab == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      NestedViewPager vpHomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpHomePager == null) {
        break missingId;
      }

      return new ExchangeFragmentBinding((PageRefreshLayout) rootView, ivDrawerMenu, page, rvHomeTab,
          vpHomePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
