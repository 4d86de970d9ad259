/*
 * Binds the fourteen child views of the exchange_type_fragment layout to final public fields,
 * under a root that must be a LinearLayout. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated tree to bind, and both paths end in bind. bind
 * looks up every child in a fixed order and builds the binding only when all of them are present.
 * Because the constructor is private and only bind calls it, every binding refers to views of one
 * tree and never changes afterwards.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.MyViewPager;
import com.youth.banner.Banner;

public final class ExchangeTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner courseBanner;

  @NonNull
  public final CardView courseBannerLay;

  @NonNull
  public final MyViewPager coursePager;

  @NonNull
  public final ConstraintLayout exchangeEmptyView;

  @NonNull
  public final LinearLayout exchangeLinearTvView;

  @NonNull
  public final AppCompatTextView exchangeSwitchBtn;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RecyclerView labelRv;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ShapeButton openBtn;

  @NonNull
  public final ShapeLinearLayout openHaveVipBtn;

  @NonNull
  public final TextView openVipEndTime;

  @NonNull
  public final RecyclerView tabLinearRv;

  @NonNull
  public final RecyclerView tabRv;

  /**
   * Only bind reaches this constructor, and it passes views that were all found as non-null under
   * the same rootView.
   */
  private ExchangeTypeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Banner courseBanner, @NonNull CardView courseBannerLay,
      @NonNull MyViewPager coursePager, @NonNull ConstraintLayout exchangeEmptyView,
      @NonNull LinearLayout exchangeLinearTvView, @NonNull AppCompatTextView exchangeSwitchBtn,
      @NonNull ImageView iv, @NonNull RecyclerView labelRv, @NonNull TextView msg,
      @NonNull ShapeButton openBtn, @NonNull ShapeLinearLayout openHaveVipBtn,
      @NonNull TextView openVipEndTime, @NonNull RecyclerView tabLinearRv,
      @NonNull RecyclerView tabRv) {
    this.rootView = rootView;
    this.courseBanner = courseBanner;
    this.courseBannerLay = courseBannerLay;
    this.coursePager = coursePager;
    this.exchangeEmptyView = exchangeEmptyView;
    this.exchangeLinearTvView = exchangeLinearTvView;
    this.exchangeSwitchBtn = exchangeSwitchBtn;
    this.iv = iv;
    this.labelRv = labelRv;
    this.msg = msg;
    this.openBtn = openBtn;
    this.openHaveVipBtn = openHaveVipBtn;
    this.openVipEndTime = openVipEndTime;
    this.tabLinearRv = tabLinearRv;
    this.tabRv = tabRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from the XML are not applied, and the view
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView gives the root layout parameters resolved against
    // parent without attaching it twice. If attachToParent is true, parent must not be null, or
    // addView fails.
    View root = inflater.inflate(R.layout.exchange_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeTypeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are declared, and the first missing view ends the
    // search. If both label_rv and tab_rv were absent, id would hold R.id.label_rv at the break,
    // and only that name would be reported. Reordering these blocks changes which missing view is
    // named first.
    missingId: {
      id = R.id.course_banner;
      Banner courseBanner = ViewBindings.findChildViewById(rootView, id);
      if (courseBanner == null) {
        break missingId;
      }

      id = R.id.course_banner_lay;
      CardView courseBannerLay = ViewBindings.findChildViewById(rootView, id);
      if (courseBannerLay == null) {
        break missingId;
      }

      id = R.id.course_pager;
      MyViewPager coursePager = ViewBindings.findChildViewById(rootView, id);
      if (coursePager == null) {
        break missingId;
      }

      id = R.id.exchange_empty_view;
      ConstraintLayout exchangeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeEmptyView == null) {
        break missingId;
      }

      id = R.id.exchange_linear_tv_view;
      LinearLayout exchangeLinearTvView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLinearTvView == null) {
        break missingId;
      }

      id = R.id.exchange_switch_btn;
      AppCompatTextView exchangeSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeSwitchBtn == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.label_rv;
      RecyclerView labelRv = ViewBindings.findChildViewById(rootView, id);
      if (labelRv == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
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

      id = R.id.tab_linear_rv;
      RecyclerView tabLinearRv = ViewBindings.findChildViewById(rootView, id);
      if (tabLinearRv == null) {
        break missingId;
      }

      id = R.id.tab_rv;
      RecyclerView tabRv = ViewBindings.findChildViewById(rootView, id);
      if (tabRv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a tree whose top element is not a LinearLayout fails
      // here with ClassCastException after all fourteen lookups succeeded.
      return new ExchangeTypeFragmentBinding((LinearLayout) rootView, courseBanner, courseBannerLay,
          coursePager, exchangeEmptyView, exchangeLinearTvView, exchangeSwitchBtn, iv, labelRv, msg,
          openBtn, openHaveVipBtn, openVipEndTime, tabLinearRv, tabRv);
    }
    // getResourceName turns the numeric id back into its package:type/name form so the exception
    // message is readable. Callers see a NullPointerException, not a custom exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
