/*
 * Holds the LinearLayout root of the invite_activity layout and seventeen child views beneath it.
 * Twelve of them are TextViews; the rest are a Banner, a RecyclerView, a SmartRefreshLayout, a
 * ShapeButton and a nested LinearLayout. inflate creates the layout and passes its root to bind;
 * bind resolves the ids one by one in field order and, only when all are present, builds the
 * binding through the private constructor. A missing id aborts with a NullPointerException that
 * names it, so no field of a returned binding is null.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.belbedor.learn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Created only by bind, since the constructor is private; all references are final and fixed at
 * that moment.
 */
public final class InviteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner courseBanner;

  @NonNull
  public final TextView customerService;

  @NonNull
  public final LinearLayout llYaoqing;

  @NonNull
  public final ShapeButton openBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvJjyj;

  @NonNull
  public final TextView tvJjyq;

  /**
   * tvType1 to tvType6 are six separate fields bound to the ids tv_type_1 to tv_type_6, not an
   * array, so code that treats them as a set must name each one.
   */
  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  @NonNull
  public final TextView tvType4;

  @NonNull
  public final TextView tvType5;

  @NonNull
  public final TextView tvType6;

  @NonNull
  public final TextView tvYaoqing;

  @NonNull
  public final TextView tvZjyj;

  @NonNull
  public final TextView tvZjyq;

  /**
   * Twelve of the arguments are TextViews, so two swapped TextView arguments would compile
   * unnoticed; bind supplies them in the same order as the fields.
   */
  private InviteActivityBinding(@NonNull LinearLayout rootView, @NonNull Banner courseBanner,
      @NonNull TextView customerService, @NonNull LinearLayout llYaoqing,
      @NonNull ShapeButton openBtn, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvJjyj,
      @NonNull TextView tvJjyq, @NonNull TextView tvType1, @NonNull TextView tvType2,
      @NonNull TextView tvType3, @NonNull TextView tvType4, @NonNull TextView tvType5,
      @NonNull TextView tvType6, @NonNull TextView tvYaoqing, @NonNull TextView tvZjyj,
      @NonNull TextView tvZjyq) {
    this.rootView = rootView;
    this.courseBanner = courseBanner;
    this.customerService = customerService;
    this.llYaoqing = llYaoqing;
    this.openBtn = openBtn;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvJjyj = tvJjyj;
    this.tvJjyq = tvJjyq;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvType4 = tvType4;
    this.tvType5 = tvType5;
    this.tvType6 = tvType6;
    this.tvYaoqing = tvYaoqing;
    this.tvZjyj = tvZjyj;
    this.tvZjyq = tvZjyq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no layout params are created for the root from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, which
    // bind requires; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.invite_activity, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With seventeen lookups, only the first absent id in this order is reported, so a layout
   * lacking both tv_type_3 and tv_zjyq reports tv_type_3 alone. Ids are searched only below
   * rootView, and a matching id on a view of another class throws ClassCastException instead.
   */
  @NonNull
  public static InviteActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.course_banner;
      Banner courseBanner = ViewBindings.findChildViewById(rootView, id);
      if (courseBanner == null) {
        break missingId;
      }

      id = R.id.customer_service;
      TextView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.ll_yaoqing;
      LinearLayout llYaoqing = ViewBindings.findChildViewById(rootView, id);
      if (llYaoqing == null) {
        break missingId;
      }

      id = R.id.open_btn;
      ShapeButton openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_jjyj;
      TextView tvJjyj = ViewBindings.findChildViewById(rootView, id);
      if (tvJjyj == null) {
        break missingId;
      }

      id = R.id.tv_jjyq;
      TextView tvJjyq = ViewBindings.findChildViewById(rootView, id);
      if (tvJjyq == null) {
        break missingId;
      }

      id = R.id.tv_type_1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type_2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type_3;
      TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.tv_type_4;
      TextView tvType4 = ViewBindings.findChildViewById(rootView, id);
      if (tvType4 == null) {
        break missingId;
      }

      id = R.id.tv_type_5;
      TextView tvType5 = ViewBindings.findChildViewById(rootView, id);
      if (tvType5 == null) {
        break missingId;
      }

      id = R.id.tv_type_6;
      TextView tvType6 = ViewBindings.findChildViewById(rootView, id);
      if (tvType6 == null) {
        break missingId;
      }

      id = R.id.tv_yaoqing;
      TextView tvYaoqing = ViewBindings.findChildViewById(rootView, id);
      if (tvYaoqing == null) {
        break missingId;
      }

      id = R.id.tv_zjyj;
      TextView tvZjyj = ViewBindings.findChildViewById(rootView, id);
      if (tvZjyj == null) {
        break missingId;
      }

      id = R.id.tv_zjyq;
      TextView tvZjyq = ViewBindings.findChildViewById(rootView, id);
      if (tvZjyq == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws after every lookup has passed.
      return new InviteActivityBinding((LinearLayout) rootView, courseBanner, customerService,
          llYaoqing, openBtn, recyclerView, smartRefreshLayout, tvJjyj, tvJjyq, tvType1, tvType2,
          tvType3, tvType4, tvType5, tvType6, tvYaoqing, tvZjyj, tvZjyq);
    }
    // getResourceName turns the raw id into a package:id/entry name, so the message ends, for
    // example, in id/tv_zjyq rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
