/*
 * Inflates the follow_and_fans_activity layout and exposes its tab RecyclerView and
 * NestedViewPager through typed fields under a LinearLayout root. The inflate overloads hand the
 * new view to bind, which finds both children in a fixed order and builds the binding only when
 * neither is missing. A failed lookup ends in a NullPointerException naming the missing resource.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.belbedor.widget.layout.NestedViewPager;

public final class FollowAndFansActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final NestedViewPager viewPager;

  private FollowAndFansActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTab, @NonNull NestedViewPager viewPager) {
    this.rootView = rootView;
    this.rvTab = rvTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowAndFansActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowAndFansActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the returned view is always the
    // layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.follow_and_fans_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowAndFansActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rv_tab;
      // Lookup order decides which id is reported: when both children are absent, only rv_tab is
      // named.
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NestedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FollowAndFansActivityBinding((LinearLayout) rootView, rvTab, viewPager);
    }
    // getResourceName turns the int id into a readable "package:id/view_pager" style name, so the
    // message shows the entry, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
