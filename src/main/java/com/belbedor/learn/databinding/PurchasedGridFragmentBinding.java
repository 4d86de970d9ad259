/*
 * Binds the purchased_grid_fragment layout, a LinearLayout root holding a Banner, a card with an
 * image, a SlidingTabLayout above a NestedViewPager, and open-button views made of a ShapeButton,
 * a ShapeLinearLayout and a text view. Callers either use one of the two inflate methods, both of
 * which end in bind, or call bind on a root they already have. bind checks all eight children and
 * is the only caller of the constructor. Field names follow the layout ids in camel case, so
 * open_have_vip_btn becomes openHaveVipBtn.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.SlidingTabLayout;
import com.belbedor.widget.layout.NestedViewPager;
import com.youth.banner.Banner;

public final class PurchasedGridFragmentBinding implements ViewBinding {
  /**
   * Typed LinearLayout so getRoot can return the narrower type instead of the plain View that
   * ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView courseBannerImage;

  @NonNull
  public final CardView courseBannerLay;

  @NonNull
  public final NestedViewPager coursePager;

  @NonNull
  public final ShapeButton openBtn;

  @NonNull
  public final ShapeLinearLayout openHaveVipBtn;

  @NonNull
  public final TextView openVipEndTime;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Banner topBanner;

  /**
   * Private so that an instance only comes from bind, with all nine references non-null.
   */
  private PurchasedGridFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView courseBannerImage, @NonNull CardView courseBannerLay,
      @NonNull NestedViewPager coursePager, @NonNull ShapeButton openBtn,
      @NonNull ShapeLinearLayout openHaveVipBtn, @NonNull TextView openVipEndTime,
      @NonNull SlidingTabLayout tabLayout, @NonNull Banner topBanner) {
    this.rootView = rootView;
    this.courseBannerImage = courseBannerImage;
    this.courseBannerLay = courseBannerLay;
    this.coursePager = coursePager;
    this.openBtn = openBtn;
    this.openHaveVipBtn = openHaveVipBtn;
    this.openVipEndTime = openVipEndTime;
    this.tabLayout = tabLayout;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedGridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params written on the root in XML have no parent to build
    // them from and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedGridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind requires; with true
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.purchased_grid_fragment, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedGridFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Eight lookups run in the order of the fields; each failure jumps straight past the return,
      // with id left at the failed lookup.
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

      id = R.id.course_pager;
      NestedViewPager coursePager = ViewBindings.findChildViewById(rootView, id);
      if (coursePager == null) {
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

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_banner;
      Banner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a LinearLayout, even when every child was
      // found.
      return new PurchasedGridFragmentBinding((LinearLayout) rootView, courseBannerImage,
          courseBannerLay, coursePager, openBtn, openHaveVipBtn, openVipEndTime, tabLayout,
          topBanner);
    }
    // The resource name is only resolved on failure. For example, a missing top_banner comes after
    // seven successful finds and gives a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
