/*
 * Binds the activity_my_favorite layout, whose LinearLayout root holds an image view, a
 * RecyclerView and a NestedViewPager. inflate builds the view tree and hands it to bind. bind
 * looks the three views up by ID and wraps them in an immutable holder with public final fields.
 * The first view it cannot find ends the process with a NullPointerException naming that view's
 * resource.
 */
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

import com.belbedor.learn.R;
import com.belbedor.widget.layout.NestedViewPager;

public final class ActivityMyFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final NestedViewPager viewPager;

  private ActivityMyFavoriteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvTab, @NonNull NestedViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvTab = rvTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes produce no layout params and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to create the root's layout params, while attaching happens in the next
    // statement; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFavoriteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Before each lookup, the target ID goes into id, so a break leaves behind exactly the ID that
    // could not be found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NestedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the root of the layout to be a
      // LinearLayout.
      return new ActivityMyFavoriteBinding((LinearLayout) rootView, ivBack, rvTab, viewPager);
    }
    // For example, if rv_tab is absent, iv_back is found, the search stops at rv_tab, and the
    // message ends with a name such as com.belbedor.learn:id/rv_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
