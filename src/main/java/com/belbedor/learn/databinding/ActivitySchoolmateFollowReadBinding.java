/*
 * Binds the schoolmate follow-read layout to a tab recycler view, a title bar and a
 * NestedViewPager under a LinearLayoutCompat root. inflate loads the layout and optionally
 * attaches it. bind resolves the three children in order and either builds the binding or throws
 * with the first missing id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.belbedor.learn.R;
import com.belbedor.widget.layout.NestedViewPager;

public final class ActivitySchoolmateFollowReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView tabRv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final NestedViewPager viewPager;

  private ActivitySchoolmateFollowReadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView tabRv, @NonNull TitleBar titleBar, @NonNull NestedViewPager viewPager) {
    this.rootView = rootView;
    this.tabRv = tabRv;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolmateFollowReadBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and without parent-derived LayoutParams; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolmateFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. A true attachToParent adds it below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_schoolmate_follow_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolmateFollowReadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tab_rv;
      RecyclerView tabRv = ViewBindings.findChildViewById(rootView, id);
      if (tabRv == null) {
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

      // The root is cast to LinearLayoutCompat; a layout with any other root element type fails
      // here.
      return new ActivitySchoolmateFollowReadBinding((LinearLayoutCompat) rootView, tabRv, titleBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only view_pager is absent, tab_rv and title_bar have already resolved, id holds
    // R.id.view_pager, and the message ends with id/view_pager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
