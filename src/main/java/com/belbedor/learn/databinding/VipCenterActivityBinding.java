/*
 * Binds the views of the vip_center_activity layout to eleven typed final fields. inflate builds
 * the layout and passes its root to bind, or bind is called on a view already inflated from that
 * layout. bind checks each required child in a fixed order, stops at the first one missing with a
 * NullPointerException naming it, and otherwise builds the instance through the private
 * constructor.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.BrowserView;

public final class VipCenterActivityBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's root must be a LinearLayout;
   * getRoot is the only way out.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final, and each comes from a lookup bind has already checked against
   * null.
   */
  @NonNull
  public final TextView agreement;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeButton btnBuy;

  @NonNull
  public final TextView customerService;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView vipBg;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final BrowserView vipDetailView;

  @NonNull
  public final ShapeLinearLayout vipMsgRoot;

  /**
   * Arguments are matched by position, and five are plain TextView. Reordering agreement,
   * customerService, nickname, privacyPolicy or vipDesc at the call in bind would compile but
   * attach the wrong views.
   */
  private VipCenterActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement,
      @NonNull ShapeableImageView avatar, @NonNull ShapeButton btnBuy,
      @NonNull TextView customerService, @NonNull TextView nickname, @NonNull TextView privacyPolicy,
      @NonNull RecyclerView rv, @NonNull ImageView vipBg, @NonNull TextView vipDesc,
      @NonNull BrowserView vipDetailView, @NonNull ShapeLinearLayout vipMsgRoot) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.avatar = avatar;
    this.btnBuy = btnBuy;
    this.customerService = customerService;
    this.nickname = nickname;
    this.privacyPolicy = privacyPolicy;
    this.rv = rv;
    this.vipBg = vipBg;
    this.vipDesc = vipDesc;
    this.vipDetailView = vipDetailView;
    this.vipMsgRoot = vipMsgRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given a container's layout parameters;
    // adding it to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself, which bind needs;
    // with true it would return parent.
    View root = inflater.inflate(R.layout.vip_center_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCenterActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any break leaves this block with id naming the failed lookup. Only a full pass reaches the
    // return inside it.
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      ShapeButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.customer_service;
      TextView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.vip_bg;
      ImageView vipBg = ViewBindings.findChildViewById(rootView, id);
      if (vipBg == null) {
        break missingId;
      }

      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.vip_detail_view;
      // The local's declared BrowserView type forces a cast on the found view, so a mismatched
      // class in the layout surfaces as a ClassCastException, not a missing-view error.
      BrowserView vipDetailView = ViewBindings.findChildViewById(rootView, id);
      if (vipDetailView == null) {
        break missingId;
      }

      id = R.id.vip_msg_root;
      ShapeLinearLayout vipMsgRoot = ViewBindings.findChildViewById(rootView, id);
      if (vipMsgRoot == null) {
        break missingId;
      }

      return new VipCenterActivityBinding((LinearLayout) rootView, agreement, avatar, btnBuy,
          customerService, nickname, privacyPolicy, rv, vipBg, vipDesc, vipDetailView, vipMsgRoot);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
