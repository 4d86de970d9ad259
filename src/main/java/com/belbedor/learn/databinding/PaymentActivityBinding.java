/*
 * Wraps the payment_activity layout. inflate builds the tree, and bind looks up fifteen required
 * views by id and stores them in final fields next to the ConstraintLayout root. The fields cover
 * a title bar, amount text views, a pay button, a RecyclerView, a ShapeLinearLayout, two
 * ConstraintLayout views and their icon and name views, plus two plain image views. bind is the
 * only caller of the private constructor, so a binding exists only once all fifteen lookups
 * succeed. The first failed lookup throws, and nothing is returned.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.belbedor.learn.R;

public final class PaymentActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain ImageView, while itemPayIcon and itemPayIconWechat are AppCompatImageView; the
   * declared type decides which class the layout's view must match in bind.
   */
  @NonNull
  public final ImageView acivAlipay;

  @NonNull
  public final ImageView acivWechat;

  @NonNull
  public final ShapeButton btnPay;

  @NonNull
  public final ConstraintLayout itemPay;

  @NonNull
  public final AppCompatImageView itemPayIcon;

  @NonNull
  public final AppCompatImageView itemPayIconWechat;

  @NonNull
  public final TextView itemPayName;

  @NonNull
  public final TextView itemPayNameWechat;

  @NonNull
  public final ConstraintLayout itemPayWechat;

  @NonNull
  public final ShapeLinearLayout llPayType;

  @NonNull
  public final TitleBar navStatusBar;

  @NonNull
  public final TextView orderPayAmount;

  @NonNull
  public final TextView orderPayAmountTag;

  @NonNull
  public final RecyclerView rcCommon;

  @NonNull
  public final TextView shifu;

  /**
   * Receives only views that bind has already checked for null, so each final field is non-null
   * for the binding's whole life.
   */
  private PaymentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView acivAlipay, @NonNull ImageView acivWechat, @NonNull ShapeButton btnPay,
      @NonNull ConstraintLayout itemPay, @NonNull AppCompatImageView itemPayIcon,
      @NonNull AppCompatImageView itemPayIconWechat, @NonNull TextView itemPayName,
      @NonNull TextView itemPayNameWechat, @NonNull ConstraintLayout itemPayWechat,
      @NonNull ShapeLinearLayout llPayType, @NonNull TitleBar navStatusBar,
      @NonNull TextView orderPayAmount, @NonNull TextView orderPayAmountTag,
      @NonNull RecyclerView rcCommon, @NonNull TextView shifu) {
    this.rootView = rootView;
    this.acivAlipay = acivAlipay;
    this.acivWechat = acivWechat;
    this.btnPay = btnPay;
    this.itemPay = itemPay;
    this.itemPayIcon = itemPayIcon;
    this.itemPayIconWechat = itemPayIconWechat;
    this.itemPayName = itemPayName;
    this.itemPayNameWechat = itemPayNameWechat;
    this.itemPayWechat = itemPayWechat;
    this.llPayType = llPayType;
    this.navStatusBar = navStatusBar;
    this.orderPayAmount = orderPayAmount;
    this.orderPayAmountTag = orderPayAmountTag;
    this.rcCommon = rcCommon;
    this.shifu = shifu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root has no parent LayoutParams until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it build LayoutParams from the root's layout attributes
    // without attaching it. attachToParent true requires a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.payment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in field order, and a null result jumps past the constructor call with id
    // still set. If both item_pay_icon and shifu are missing, the scan stops at item_pay_icon, so
    // only that id is reported.
    missingId: {
      id = R.id.aciv_alipay;
      // findChildViewById is generic, so the assignment casts to the declared type; a view with
      // this id but of another class throws ClassCastException here, not the missing-view error.
      ImageView acivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (acivAlipay == null) {
        break missingId;
      }

      id = R.id.aciv_wechat;
      ImageView acivWechat = ViewBindings.findChildViewById(rootView, id);
      if (acivWechat == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      ShapeButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.item_pay;
      ConstraintLayout itemPay = ViewBindings.findChildViewById(rootView, id);
      if (itemPay == null) {
        break missingId;
      }

      id = R.id.item_pay_icon;
      AppCompatImageView itemPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPayIcon == null) {
        break missingId;
      }

      id = R.id.item_pay_icon_wechat;
      AppCompatImageView itemPayIconWechat = ViewBindings.findChildViewById(rootView, id);
      if (itemPayIconWechat == null) {
        break missingId;
      }

      id = R.id.item_pay_name;
      TextView itemPayName = ViewBindings.findChildViewById(rootView, id);
      if (itemPayName == null) {
        break missingId;
      }

      id = R.id.item_pay_name_wechat;
      TextView itemPayNameWechat = ViewBindings.findChildViewById(rootView, id);
      if (itemPayNameWechat == null) {
        break missingId;
      }

      id = R.id.item_pay_wechat;
      ConstraintLayout itemPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (itemPayWechat == null) {
        break missingId;
      }

      id = R.id.llPayType;
      ShapeLinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.nav_status_bar;
      TitleBar navStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (navStatusBar == null) {
        break missingId;
      }

      id = R.id.order_pay_amount;
      TextView orderPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderPayAmount == null) {
        break missingId;
      }

      id = R.id.order_pay_amount_tag;
      TextView orderPayAmountTag = ViewBindings.findChildViewById(rootView, id);
      if (orderPayAmountTag == null) {
        break missingId;
      }

      id = R.id.rcCommon;
      RecyclerView rcCommon = ViewBindings.findChildViewById(rootView, id);
      if (rcCommon == null) {
        break missingId;
      }

      id = R.id.shifu;
      TextView shifu = ViewBindings.findChildViewById(rootView, id);
      if (shifu == null) {
        break missingId;
      }

      // The top view of the layout must be a ConstraintLayout, or this cast throws
      // ClassCastException after every lookup has already passed.
      return new PaymentActivityBinding((ConstraintLayout) rootView, acivAlipay, acivWechat,
          btnPay, itemPay, itemPayIcon, itemPayIconWechat, itemPayName, itemPayNameWechat,
          itemPayWechat, llPayType, navStatusBar, orderPayAmount, orderPayAmountTag, rcCommon,
          shifu);
    }
    // getResourceName gives the id's full package:type/entry name for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
