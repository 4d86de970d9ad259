/*
 * Binds the eleven child views of the open_creator_activity layout to final fields of an object
 * created only by bind; among them are text views, a button, a RecyclerView, a BrowserView and a
 * shaped layout. The inflate overloads inflate the layout and hand the root to bind, and an
 * already inflated root can go to bind directly. bind looks up each id in the order the fields are
 * declared, stops at the first missing one and throws, so no instance exists unless all eleven
 * views are present.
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

public final class OpenCreatorActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Found like the other views. The binding only holds the reference and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView vipBg;

  @NonNull
  public final TextView vipDesc;

  /**
   * Typed as BrowserView, so the view under vip_detail_view must be that class or a subclass;
   * otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final BrowserView vipDetailView;

  @NonNull
  public final ShapeLinearLayout vipMsgRoot;

  private OpenCreatorActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement,
      @NonNull ShapeableImageView avatar, @NonNull ShapeButton btnBuy,
      @NonNull TextView customerService, @NonNull TextView nickname,
      @NonNull TextView privacyPolicy, @NonNull RecyclerView rv, @NonNull ImageView vipBg,
      @NonNull TextView vipDesc, @NonNull BrowserView vipDetailView,
      @NonNull ShapeLinearLayout vipMsgRoot) {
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
  public static OpenCreatorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent: no parent layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenCreatorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps the inflater from attaching, and the check below does it
    // instead. Calling with attachToParent true and a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.open_creator_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenCreatorActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a null result breaks out of this labeled block
    // it names the view that was not found. With agreement, avatar and btn_buy present but
    // customer_service absent, the break runs with id equal to R.id.customer_service, and nickname
    // onward are never searched.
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
      BrowserView vipDetailView = ViewBindings.findChildViewById(rootView, id);
      if (vipDetailView == null) {
        break missingId;
      }

      id = R.id.vip_msg_root;
      ShapeLinearLayout vipMsgRoot = ViewBindings.findChildViewById(rootView, id);
      if (vipMsgRoot == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; all eleven views are non-null by
      // this point.
      return new OpenCreatorActivityBinding((LinearLayout) rootView, agreement, avatar, btnBuy,
          customerService, nickname, privacyPolicy, rv, vipBg, vipDesc, vipDetailView, vipMsgRoot);
    }
    // The message ends with the full resource name of the id, e.g. "com.belbedor.learn:id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
