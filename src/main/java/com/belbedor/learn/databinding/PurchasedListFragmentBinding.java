/*
 * Binds the purchased_list_fragment layout: a LinearLayout root with a Banner, a card with an
 * image, the open-button group, three RecyclerViews, a SmartRefreshLayout and an empty-state
 * LinearLayout. Both inflate overloads pass the inflated root to bind, which fetches the eleven
 * children one by one and calls the private constructor only when all are present. An instance
 * therefore never holds a null view. Since every field is final, each stays bound to the same view
 * for the life of the instance.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.belbedor.learn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class PurchasedListFragmentBinding implements ViewBinding {
  /**
   * Handed back by getRoot; the other fields are children found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView courseBannerImage;

  @NonNull
  public final CardView courseBannerLay;

  @NonNull
  public final RecyclerView labelRv;

  @NonNull
  public final LinearLayout listDataEmpty;

  @NonNull
  public final ShapeButton openBtn;

  @NonNull
  public final ShapeLinearLayout openHaveVipBtn;

  @NonNull
  public final TextView openVipEndTime;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up like the others but by the id refreshLayout, which, unlike the rest, is written in
   * camel case in the layout, so its field name matches it unchanged.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tabLinearRv;

  @NonNull
  public final Banner topBanner;

  /**
   * The argument order follows the field order, which bind keeps when it calls this.
   */
  private PurchasedListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView courseBannerImage, @NonNull CardView courseBannerLay,
      @NonNull RecyclerView labelRv, @NonNull LinearLayout listDataEmpty,
      @NonNull ShapeButton openBtn, @NonNull ShapeLinearLayout openHaveVipBtn,
      @NonNull TextView openVipEndTime, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView tabLinearRv,
      @NonNull Banner topBanner) {
    this.rootView = rootView;
    this.courseBannerImage = courseBannerImage;
    this.courseBannerLay = courseBannerLay;
    this.labelRv = labelRv;
    this.listDataEmpty = listDataEmpty;
    this.openBtn = openBtn;
    this.openHaveVipBtn = openHaveVipBtn;
    this.openVipEndTime = openVipEndTime;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLinearRv = tabLinearRv;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false, so the return value is
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.purchased_list_fragment, parent, false);
    // With true the caller must supply a parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedListFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Eleven lookups follow in a fixed order, and the block stops at the first miss. So a layout
      // missing both label_rv and top_banner reports only label_rv.
      id = R.id.course_banner_image;
      ImageView courseBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (courseBannerImage == null) {
        break missingId;
      }

      id = R.id.course_banner_lay;
      CardView courseBannerLay = ViewBindings.findChildViewById(rootView, id);
      if (courseBannerLay == null) {
        break missingId;
      }

      id = R.id.label_rv;
      RecyclerView labelRv = ViewBindings.findChildViewById(rootView, id);
      if (labelRv == null) {
        break missingId;
      }

      id = R.id.list_data_empty;
      LinearLayout listDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listDataEmpty == null) {
        break missingId;
      }

      id = R.id.open_btn;
      ShapeButton openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.open_have_vip_btn;
      ShapeLinearLayout openHaveVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (openHaveVipBtn == null) {
        break missingId;
      }

      id = R.id.open_vip_end_time;
      TextView openVipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (openVipEndTime == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_linear_rv;
      RecyclerView tabLinearRv = ViewBindings.findChildViewById(rootView, id);
      if (tabLinearRv == null) {
        break missingId;
      }

      id = R.id.top_banner;
      Banner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root type; any other root class throws
      // ClassCastException here.
      return new PurchasedListFragmentBinding((LinearLayout) rootView, courseBannerImage,
          courseBannerLay, labelRv, listDataEmpty, openBtn, openHaveVipBtn, openVipEndTime,
          recyclerView, refreshLayout, tabLinearRv, topBanner);
    }
    // For instance, if recycler_view is missing, id is R.id.recycler_view at the break, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
