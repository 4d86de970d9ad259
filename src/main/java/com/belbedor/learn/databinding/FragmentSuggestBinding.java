/*
 * Binds fragment_suggest, a LinearLayout root holding an AppBarLayout, two RecyclerViews, a drawer
 * menu ImageView, a SlidingTabLayout, a CoordinatorLayout and a NestedViewPager, to public final
 * fields. inflate builds the view tree and calls bind. bind finds seven children by id in sequence
 * and returns a binding only when all exist. The suggestLineView field is the root itself, so it
 * and getRoot() refer to one object.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.SlidingTabLayout;
import com.belbedor.widget.layout.NestedViewPager;

public final class FragmentSuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RecyclerView bannerRv;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final ImageView ivDrawerMenu;

  @NonNull
  public final SlidingTabLayout recommendTabLayout;

  @NonNull
  public final CoordinatorLayout suggestCoordinatorView;

  @NonNull
  public final LinearLayout suggestLineView;

  @NonNull
  public final NestedViewPager suggestVp;

  /**
   * Private; the only caller is bind, after every argument has passed its null check.
   */
  private FragmentSuggestBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RecyclerView bannerRv,
      @NonNull RecyclerView imageRv, @NonNull ImageView ivDrawerMenu,
      @NonNull SlidingTabLayout recommendTabLayout,
      @NonNull CoordinatorLayout suggestCoordinatorView, @NonNull LinearLayout suggestLineView,
      @NonNull NestedViewPager suggestVp) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bannerRv = bannerRv;
    this.imageRv = imageRv;
    this.ivDrawerMenu = ivDrawerMenu;
    this.recommendTabLayout = recommendTabLayout;
    this.suggestCoordinatorView = suggestCoordinatorView;
    this.suggestLineView = suggestLineView;
    this.suggestVp = suggestVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. When attachToParent is true
    // the view is added afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id set to the view just searched. For example, if
    // appbar_layout and banner_rv are found but image_rv is not, the exception names image_rv and
    // the remaining four lookups are skipped.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.banner_rv;
      RecyclerView bannerRv = ViewBindings.findChildViewById(rootView, id);
      if (bannerRv == null) {
        break missingId;
      }

      id = R.id.image_rv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.iv_drawer_menu;
      ImageView ivDrawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerMenu == null) {
        break missingId;
      }

      id = R.id.recommend_tab_layout;
      SlidingTabLayout recommendTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendTabLayout == null) {
        break missingId;
      }

      id = R.id.suggest_coordinator_view;
      CoordinatorLayout suggestCoordinatorView = ViewBindings.findChildViewById(rootView, id);
      if (suggestCoordinatorView == null) {
        break missingId;
      }

      // suggestLineView is the root cast rather than a child lookup. A root that is not a
      // LinearLayout throws ClassCastException here, after six children were found and before
      // suggest_vp is checked.
      LinearLayout suggestLineView = (LinearLayout) rootView;

      id = R.id.suggest_vp;
      NestedViewPager suggestVp = ViewBindings.findChildViewById(rootView, id);
      if (suggestVp == null) {
        break missingId;
      }

      // rootView and suggestLineView are passed the same object.
      return new FragmentSuggestBinding((LinearLayout) rootView, appbarLayout, bannerRv, imageRv,
          ivDrawerMenu, recommendTabLayout, suggestCoordinatorView, suggestLineView, suggestVp);
    }
    // Only reached via a break, so id is never left pointing at a view that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
