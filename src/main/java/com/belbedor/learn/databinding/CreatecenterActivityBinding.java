/*
 * Gives typed, non-null references to the 27 child views of the createcenter_activity layout,
 * whose root is a LinearLayout. inflate builds the layout and passes its root to bind, and bind
 * can also be called on a root inflated elsewhere. bind looks up each id in turn, stops at the
 * first one not found and throws a NullPointerException naming it, so a binding exists only when
 * all 27 views were found. Widgets from the SmartRefreshLayout, Banner and shape libraries are
 * looked up the same way as platform views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.belbedor.learn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class CreatecenterActivityBinding implements ViewBinding {
  /**
   * The root given to bind and exposed through getRoot; it is not one of the 27 looked-up
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field, this is set once in the constructor and is final, so it points at the
   * same view for the binding's whole life.
   */
  @NonNull
  public final TextView customerService;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final LinearLayout llYaoqing;

  @NonNull
  public final ShapeButton openBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeConstraintLayout sclBg;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvCreateContent;

  @NonNull
  public final TextView tvJjyj;

  @NonNull
  public final TextView tvJjyq;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSycc;

  @NonNull
  public final TextView tvSyjhm;

  @NonNull
  public final TextView tvSyll;

  @NonNull
  public final TextView tvSyzm;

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
   * Arguments are matched by position and most are TextViews, so reordering them here or in the
   * call from bind still compiles but attaches fields to the wrong views. The two orders must
   * change together.
   */
  private CreatecenterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerService, @NonNull ImageView ivAvatar, @NonNull LinearLayout llCreate,
      @NonNull LinearLayout llYaoqing, @NonNull ShapeButton openBtn,
      @NonNull RecyclerView recyclerView, @NonNull ShapeConstraintLayout sclBg,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull Banner topBanner,
      @NonNull TextView tvCreate, @NonNull TextView tvCreateContent, @NonNull TextView tvJjyj,
      @NonNull TextView tvJjyq, @NonNull TextView tvName, @NonNull TextView tvSycc,
      @NonNull TextView tvSyjhm, @NonNull TextView tvSyll, @NonNull TextView tvSyzm,
      @NonNull TextView tvType1, @NonNull TextView tvType2, @NonNull TextView tvType3,
      @NonNull TextView tvType4, @NonNull TextView tvType5, @NonNull TextView tvType6,
      @NonNull TextView tvYaoqing, @NonNull TextView tvZjyj, @NonNull TextView tvZjyq) {
    this.rootView = rootView;
    this.customerService = customerService;
    this.ivAvatar = ivAvatar;
    this.llCreate = llCreate;
    this.llYaoqing = llYaoqing;
    this.openBtn = openBtn;
    this.recyclerView = recyclerView;
    this.sclBg = sclBg;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topBanner = topBanner;
    this.tvCreate = tvCreate;
    this.tvCreateContent = tvCreateContent;
    this.tvJjyj = tvJjyj;
    this.tvJjyq = tvJjyq;
    this.tvName = tvName;
    this.tvSycc = tvSycc;
    this.tvSyjhm = tvSyjhm;
    this.tvSyll = tvSyll;
    this.tvSyzm = tvSyzm;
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static CreatecenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatecenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself, which
    // bind needs. When attachToParent is true the root is added to parent afterwards, and a null
    // parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.createcenter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatecenterActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all 27 checks one shared error path: break missingId jumps past the
    // return, which is reached only when every lookup found its view.
    missingId: {
      id = R.id.customer_service;
      // The lookup covers views below rootView, and the generic result is cast to TextView on
      // assignment. A view with this id but another class throws a ClassCastException instead of
      // reaching the null check.
      TextView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_create;
      LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
      if (llCreate == null) {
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

      id = R.id.scl_bg;
      ShapeConstraintLayout sclBg = ViewBindings.findChildViewById(rootView, id);
      if (sclBg == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_banner;
      Banner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_create_content;
      TextView tvCreateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateContent == null) {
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

      // R.id.tv_name is also looked up by CreatecenterItemBinding. Ids are shared across the app,
      // but the search is limited to this root's subtree, so each binding finds its own view.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sycc;
      TextView tvSycc = ViewBindings.findChildViewById(rootView, id);
      if (tvSycc == null) {
        break missingId;
      }

      id = R.id.tv_syjhm;
      TextView tvSyjhm = ViewBindings.findChildViewById(rootView, id);
      if (tvSyjhm == null) {
        break missingId;
      }

      id = R.id.tv_syll;
      TextView tvSyll = ViewBindings.findChildViewById(rootView, id);
      if (tvSyll == null) {
        break missingId;
      }

      id = R.id.tv_syzm;
      TextView tvSyzm = ViewBindings.findChildViewById(rootView, id);
      if (tvSyzm == null) {
        break missingId;
      }

      // The six type views are looked up in order 1 to 6. If several are missing, the exception
      // names only the lowest-numbered one, because the first failure ends the block.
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

      // rootView is cast to LinearLayout only here, after all 27 lookups succeeded. A root of
      // another type therefore surfaces as a ClassCastException at this point rather than at the
      // start.
      return new CreatecenterActivityBinding((LinearLayout) rootView, customerService, ivAvatar,
          llCreate, llYaoqing, openBtn, recyclerView, sclBg, smartRefreshLayout, topBanner,
          tvCreate, tvCreateContent, tvJjyj, tvJjyq, tvName, tvSycc, tvSyjhm, tvSyll, tvSyzm,
          tvType1, tvType2, tvType3, tvType4, tvType5, tvType6, tvYaoqing, tvZjyj, tvZjyq);
    }
    // id still holds the id of the failed lookup. For example, a missing tv_zjyq gives "Missing
    // required view with ID: com.belbedor.learn:id/tv_zjyq".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time, not later when a field is first used,
    // which keeps the @NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
