/*
 * Wraps the R.layout.user_center_activity view tree, rooted at a CoordinatorLayout. Its fields
 * cover images, texts, a ShapeTextView, a collapsing toolbar layout, a toolbar, a RecyclerView, a
 * NestedViewPager and two included sub-layouts. inflate builds the tree and hands it to bind,
 * which looks up each child in a fixed order and throws at the first missing id. The two included
 * sub-layouts are wrapped in their own bindings, MeDescViewBinding and MeCountViewBinding, so
 * their inner views are reached through those objects rather than through fields here.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.XCollapsingToolbarLayout;
import com.belbedor.widget.layout.NestedViewPager;

/**
 * 个人中心activity
 */
public final class UserCenterActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImg;

  @NonNull
  public final ShapeTextView btnFollow;

  @NonNull
  public final XCollapsingToolbarLayout ctlHomeBar;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * meAvatar and titleAvatar, like meNickname and titleNickname, are separate views under
   * different ids, so setting one does not update the other.
   */
  @NonNull
  public final AppCompatImageView meAvatar;

  @NonNull
  public final TextView meId;

  @NonNull
  public final TextView meNickname;

  @NonNull
  public final RecyclerView rvHomeTab;

  @NonNull
  public final Toolbar tbHomeTitle;

  @NonNull
  public final AppCompatImageView titleAvatar;

  @NonNull
  public final TextView titleNickname;

  @NonNull
  public final ConstraintLayout topRoot;

  /**
   * A nested binding, not a view; the included layout's children are reached through its fields.
   */
  @NonNull
  public final MeDescViewBinding userDescView;

  /**
   * Same pattern as userDescView, built from the view found under user_view.
   */
  @NonNull
  public final MeCountViewBinding userView;

  @NonNull
  public final NestedViewPager vpHomePager;

  private UserCenterActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView backgroundImg, @NonNull ShapeTextView btnFollow,
      @NonNull XCollapsingToolbarLayout ctlHomeBar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView meAvatar, @NonNull TextView meId, @NonNull TextView meNickname,
      @NonNull RecyclerView rvHomeTab, @NonNull Toolbar tbHomeTitle,
      @NonNull AppCompatImageView titleAvatar, @NonNull TextView titleNickname,
      @NonNull ConstraintLayout topRoot, @NonNull MeDescViewBinding userDescView,
      @NonNull MeCountViewBinding userView, @NonNull NestedViewPager vpHomePager) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.btnFollow = btnFollow;
    this.ctlHomeBar = ctlHomeBar;
    this.ivBack = ivBack;
    this.meAvatar = meAvatar;
    this.meId = meId;
    this.meNickname = meNickname;
    this.rvHomeTab = rvHomeTab;
    this.tbHomeTitle = tbHomeTitle;
    this.titleAvatar = titleAvatar;
    this.titleNickname = titleNickname;
    this.topRoot = topRoot;
    this.userDescView = userDescView;
    this.userView = userView;
    this.vpHomePager = vpHomePager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The CoordinatorLayout itself is returned because attachToRoot is false, and bind casts that
    // view. Attaching it afterwards with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.user_center_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so after a break id names the first view that was not
    // found, in the order the lookups appear below.
    missingId: {
      id = R.id.background_img;
      AppCompatImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      ShapeTextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.ctl_home_bar;
      XCollapsingToolbarLayout ctlHomeBar = ViewBindings.findChildViewById(rootView, id);
      if (ctlHomeBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.me_avatar;
      AppCompatImageView meAvatar = ViewBindings.findChildViewById(rootView, id);
      if (meAvatar == null) {
        break missingId;
      }

      id = R.id.me_id;
      TextView meId = ViewBindings.findChildViewById(rootView, id);
      if (meId == null) {
        break missingId;
      }

      id = R.id.me_nickname;
      TextView meNickname = ViewBindings.findChildViewById(rootView, id);
      if (meNickname == null) {
        break missingId;
      }

      id = R.id.rv_home_tab;
      RecyclerView rvHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeTab == null) {
        break missingId;
      }

      id = R.id.tb_home_title;
      Toolbar tbHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbHomeTitle == null) {
        break missingId;
      }

      id = R.id.title_avatar;
      AppCompatImageView titleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (titleAvatar == null) {
        break missingId;
      }

      id = R.id.title_nickname;
      TextView titleNickname = ViewBindings.findChildViewById(rootView, id);
      if (titleNickname == null) {
        break missingId;
      }

      id = R.id.top_root;
      ConstraintLayout topRoot = ViewBindings.findChildViewById(rootView, id);
      if (topRoot == null) {
        break missingId;
      }

      id = R.id.user_desc_view;
      // Fetched as a plain View because only the include's root is needed here; its children are
      // resolved by MeDescViewBinding.bind on the next line.
      View userDescView = ViewBindings.findChildViewById(rootView, id);
      if (userDescView == null) {
        break missingId;
      }
      // This nested bind runs before user_view and vp_home_pager are looked up. Anything it throws
      // for the include therefore surfaces first, ahead of a missing id later in this list.
      MeDescViewBinding binduserDescView = MeDescViewBinding.bind(userDescView);

      id = R.id.user_view;
      View userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }
      // Same two-step pattern: find the include's root by id, then wrap it in its binding.
      MeCountViewBinding binduserView = MeCountViewBinding.bind(userView);

      id = R.id.vp_home_pager;
      NestedViewPager vpHomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpHomePager == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw include views, so userDescView and userView hold
      // binding objects. The cast throws ClassCastException if rootView is not a
      // CoordinatorLayout.
      return new UserCenterActivityBinding((CoordinatorLayout) rootView, backgroundImg, btnFollow,
          ctlHomeBar, ivBack, meAvatar, meId, meNickname, rvHomeTab, tbHomeTitle, titleAvatar,
          titleNickname, topRoot, binduserDescView, binduserView, vpHomePager);
    }
    // Reached only through a break, so id holds the missing view's id. A lookup that finds a view
    // of another type fails earlier, with ClassCastException at its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
