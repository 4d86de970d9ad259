/*
 * Binds the course type fragment layout, whose LinearLayout root must contain fourteen children: a
 * Banner and its CardView, a MyViewPager, three RecyclerViews, and various text, image, layout and
 * shape-styled views. inflate builds the view tree and passes its root to bind. bind resolves each
 * child by ID in a fixed order and either returns a binding with all fourteen references set or
 * throws, naming the first ID it could not find. The fields are final and set once, so a binding
 * keeps pointing at the same views for its whole life.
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

public final class CourseTypeFragmentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose LinearLayout return type lets callers use
   * the root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner courseBanner;

  @NonNull
  public final CardView courseBannerLay;

  @NonNull
  public final ConstraintLayout courseEmptyView;

  @NonNull
  public final LinearLayout courseLinearTvView;

  @NonNull
  public final MyViewPager coursePager;

  @NonNull
  public final AppCompatTextView courseSwitchBtn;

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
   * Private, so bind is the only way to create a binding; that is what guarantees every argument
   * has already been checked for null.
   */
  private CourseTypeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Banner courseBanner, @NonNull CardView courseBannerLay,
      @NonNull ConstraintLayout courseEmptyView, @NonNull LinearLayout courseLinearTvView,
      @NonNull MyViewPager coursePager, @NonNull AppCompatTextView courseSwitchBtn,
      @NonNull ImageView iv, @NonNull RecyclerView labelRv, @NonNull TextView msg,
      @NonNull ShapeButton openBtn, @NonNull ShapeLinearLayout openHaveVipBtn,
      @NonNull TextView openVipEndTime, @NonNull RecyclerView tabLinearRv,
      @NonNull RecyclerView tabRv) {
    this.rootView = rootView;
    this.courseBanner = courseBanner;
    this.courseBannerLay = courseBannerLay;
    this.courseEmptyView = courseEmptyView;
    this.courseLinearTvView = courseLinearTvView;
    this.coursePager = coursePager;
    this.courseSwitchBtn = courseSwitchBtn;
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
  public static CourseTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's root. With true, it would
    // return parent instead, and bind would search for the children under the wrong view.
    View root = inflater.inflate(R.layout.course_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTypeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and landing on the throw
    // below with id still set to the ID being sought.
    missingId: {
      id = R.id.course_banner;
      // findChildViewById is generic, so the result is cast to the declared local type. A view
      // that exists under this ID but has another class fails here with ClassCastException, not
      // with the missing-view exception.
      Banner courseBanner = ViewBindings.findChildViewById(rootView, id);
      if (courseBanner == null) {
        break missingId;
      }

      id = R.id.course_banner_lay;
      CardView courseBannerLay = ViewBindings.findChildViewById(rootView, id);
      if (courseBannerLay == null) {
        break missingId;
      }

      id = R.id.course_empty_view;
      ConstraintLayout courseEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (courseEmptyView == null) {
        break missingId;
      }

      id = R.id.course_linear_tv_view;
      LinearLayout courseLinearTvView = ViewBindings.findChildViewById(rootView, id);
      if (courseLinearTvView == null) {
        break missingId;
      }

      id = R.id.course_pager;
      MyViewPager coursePager = ViewBindings.findChildViewById(rootView, id);
      if (coursePager == null) {
        break missingId;
      }

      id = R.id.course_switch_btn;
      AppCompatTextView courseSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (courseSwitchBtn == null) {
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

      // Reached only after all fourteen lookups succeed. The root cast still throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new CourseTypeFragmentBinding((LinearLayout) rootView, courseBanner, courseBannerLay,
          courseEmptyView, courseLinearTvView, coursePager, courseSwitchBtn, iv, labelRv, msg,
          openBtn, openHaveVipBtn, openVipEndTime, tabLinearRv, tabRv);
    }
    // getResourceName turns the numeric ID into package:type/entry form. For example, if open_btn
    // is the first view missing, the message ends with ":id/open_btn" and no later IDs are
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
