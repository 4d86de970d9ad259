/*
 * Binds the activity_my_favorite_follow_read layout, whose LinearLayout root holds a RecyclerView,
 * a TitleBar and a NestedViewPager. inflate creates the view tree and hands it to bind. bind finds
 * each view by ID and builds an immutable holder, throwing on the first view it cannot find. The
 * ID names rv_tab and view_pager also appear in activity_my_favorite; R.id has one constant per
 * name, and each lookup searches only under its own root.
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

import com.hjq.bar.TitleBar;
import com.belbedor.learn.R;
import com.belbedor.widget.layout.NestedViewPager;

public final class ActivityMyFavoriteFollowReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final NestedViewPager viewPager;

  private ActivityMyFavoriteFollowReadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTab, @NonNull TitleBar titleBar,
      @NonNull NestedViewPager viewPager) {
    this.rootView = rootView;
    this.rvTab = rvTab;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFavoriteFollowReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFavoriteFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and attaching is left to the explicit
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_favorite_follow_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFavoriteFollowReadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the ID of the lookup in progress, so a break out of the block hands the
    // failing ID to the message code.
    missingId: {
      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NestedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only after all three views were found; the root of the layout must be a LinearLayout
      // for the cast to succeed.
      return new ActivityMyFavoriteFollowReadBinding((LinearLayout) rootView, rvTab, titleBar,
          viewPager);
    }
    // For example, if view_pager is missing, rv_tab and title_bar are found first, and the message
    // names a resource such as com.belbedor.learn:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
