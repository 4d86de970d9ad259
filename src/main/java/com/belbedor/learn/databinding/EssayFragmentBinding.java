/*
 * Wraps the essay fragment layout, whose root is a PageRefreshLayout, into typed fields for its
 * refresh container, membership banner views, tab list and pager. It follows the same
 * inflate-then-bind path as the details screen: bind checks each required id and either builds the
 * holder or throws naming the first missing one. One difference is that the refresh layout is the
 * root itself, so it is cast instead of looked up.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.belbedor.learn.R;
import com.belbedor.widget.layout.NestedViewPager;

public final class EssayFragmentBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final PageRefreshLayout essayRefresh;

  @NonNull
  public final CardView essayVipBanner;

  @NonNull
  public final AppCompatImageView essayVipBannerImg;

  @NonNull
  public final TextView essayVipEndTime;

  @NonNull
  public final ShapeLinearLayout essayVipHaveOpen;

  @NonNull
  public final ShapeButton essayVipOpenBtn;

  @NonNull
  public final RecyclerView rvEssayTab;

  @NonNull
  public final NestedViewPager vpEssayPager;

  private EssayFragmentBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout essayRefresh, @NonNull CardView essayVipBanner,
      @NonNull AppCompatImageView essayVipBannerImg, @NonNull TextView essayVipEndTime,
      @NonNull ShapeLinearLayout essayVipHaveOpen, @NonNull ShapeButton essayVipOpenBtn,
      @NonNull RecyclerView rvEssayTab, @NonNull NestedViewPager vpEssayPager) {
    this.rootView = rootView;
    this.essayRefresh = essayRefresh;
    this.essayVipBanner = essayVipBanner;
    this.essayVipBannerImg = essayVipBannerImg;
    this.essayVipEndTime = essayVipEndTime;
    this.essayVipHaveOpen = essayVipHaveOpen;
    this.essayVipOpenBtn = essayVipOpenBtn;
    this.rvEssayTab = rvEssayTab;
    this.vpEssayPager = vpEssayPager;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EssayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EssayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is left to the check below so that the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.essay_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EssayFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast instead of searched for, because findChildViewById looks only below the
      // given view. A root of another class throws ClassCastException here, before any id is
      // checked.
      PageRefreshLayout essayRefresh = (PageRefreshLayout) rootView;

      // Lookups follow field order and stop at the first miss, so when several banner views are
      // absent only essay_vip_banner is named.
      id = R.id.essay_vip_banner;
      CardView essayVipBanner = ViewBindings.findChildViewById(rootView, id);
      if (essayVipBanner == null) {
        break missingId;
      }

      id = R.id.essay_vip_banner_img;
      AppCompatImageView essayVipBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (essayVipBannerImg == null) {
        break missingId;
      }

      id = R.id.essay_vip_end_time;
      TextView essayVipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (essayVipEndTime == null) {
        break missingId;
      }

      id = R.id.essay_vip_have_open;
      ShapeLinearLayout essayVipHaveOpen = ViewBindings.findChildViewById(rootView, id);
      if (essayVipHaveOpen == null) {
        break missingId;
      }

      id = R.id.essay_vip_open_btn;
      ShapeButton essayVipOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (essayVipOpenBtn == null) {
        break missingId;
      }

      id = R.id.rv_essay_tab;
      RecyclerView rvEssayTab = ViewBindings.findChildViewById(rootView, id);
      if (rvEssayTab == null) {
        break missingId;
      }

      id = R.id.vp_essay_pager;
      NestedViewPager vpEssayPager = ViewBindings.findChildViewById(rootView, id);
      if (vpEssayPager == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public essayRefresh
      // field.
      return new EssayFragmentBinding((PageRefreshLayout) rootView, essayRefresh, essayVipBanner,
          essayVipBannerImg, essayVipEndTime, essayVipHaveOpen, essayVipOpenBtn, rvEssayTab,
          vpEssayPager);
    }
    // Reached only through a break; id then holds the failed lookup's id, turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
