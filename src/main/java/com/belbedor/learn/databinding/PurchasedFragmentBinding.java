/*
 * Binds the purchased_fragment layout: a LinearLayout root with a drawer menu icon, an empty-state
 * LinearLayout, a SlidingTabLayout inside its own LinearLayout container, and a NestedViewPager.
 * The inflate overloads inflate the layout and hand the root to bind, which finds the five
 * children and is the only way to build an instance, so every field is non-null.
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

public final class PurchasedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrawerMenu;

  @NonNull
  public final LinearLayout purchasedEmptyView;

  @NonNull
  public final SlidingTabLayout purchasedTabLayout;

  @NonNull
  public final LinearLayout purchasedTabLayoutView;

  @NonNull
  public final NestedViewPager purchasedVp;

  /**
   * Reached only from bind, once each child has been found.
   */
  private PurchasedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDrawerMenu, @NonNull LinearLayout purchasedEmptyView,
      @NonNull SlidingTabLayout purchasedTabLayout, @NonNull LinearLayout purchasedTabLayoutView,
      @NonNull NestedViewPager purchasedVp) {
    this.rootView = rootView;
    this.ivDrawerMenu = ivDrawerMenu;
    this.purchasedEmptyView = purchasedEmptyView;
    this.purchasedTabLayout = purchasedTabLayout;
    this.purchasedTabLayoutView = purchasedTabLayoutView;
    this.purchasedVp = purchasedVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root itself; attaching, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.purchased_fragment, parent, false);
    // Needs a non-null parent when true; otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run top to bottom, and the first one that returns null breaks out, skipping the
      // rest.
      id = R.id.iv_drawer_menu;
      ImageView ivDrawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerMenu == null) {
        break missingId;
      }

      id = R.id.purchased_empty_view;
      LinearLayout purchasedEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (purchasedEmptyView == null) {
        break missingId;
      }

      id = R.id.purchased_tab_layout;
      SlidingTabLayout purchasedTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchasedTabLayout == null) {
        break missingId;
      }

      id = R.id.purchased_tab_layout_view;
      LinearLayout purchasedTabLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (purchasedTabLayoutView == null) {
        break missingId;
      }

      id = R.id.purchased_vp;
      NestedViewPager purchasedVp = ViewBindings.findChildViewById(rootView, id);
      if (purchasedVp == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast fails with ClassCastException.
      return new PurchasedFragmentBinding((LinearLayout) rootView, ivDrawerMenu, purchasedEmptyView,
          purchasedTabLayout, purchasedTabLayoutView, purchasedVp);
    }
    // For example, if only purchased_vp is missing, the first four lookups succeed, id ends as
    // R.id.purchased_vp, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
