/*
 * Binds the redemption popup layout, whose root is a shape constraint layout, to five typed
 * children: two text buttons, a title, an edit field and a banner. inflate creates the view tree
 * and passes it to bind. bind looks up every child by ID in a fixed order and builds the binding
 * only when all five exist. The instance holds only final references, so it stays tied to the one
 * view tree it was built from.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.belbedor.learn.R;
import com.youth.banner.Banner;

public final class RedemptionCenterPopupBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final Banner redemptionBanner;

  @NonNull
  public final ShapeEditText redemptionEt;

  @NonNull
  public final TextView tvTitle;

  private RedemptionCenterPopupBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull Banner redemptionBanner,
      @NonNull ShapeEditText redemptionEt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.redemptionBanner = redemptionBanner;
    this.redemptionEt = redemptionEt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedemptionCenterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so whoever
    // attaches it must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedemptionCenterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.redemption_center_popup, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedemptionCenterPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its ID below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Lookups run in declaration order. If both the banner and the edit field are missing, id
      // still holds R.id.redemption_banner when the block is left, so the message names that one.
      id = R.id.redemption_banner;
      Banner redemptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (redemptionBanner == null) {
        break missingId;
      }

      id = R.id.redemption_et;
      ShapeEditText redemptionEt = ViewBindings.findChildViewById(rootView, id);
      if (redemptionEt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ShapeConstraintLayout; any other
      // root type throws ClassCastException here.
      return new RedemptionCenterPopupBinding((ShapeConstraintLayout) rootView, btnCancel,
          btnConfirm, redemptionBanner, redemptionEt, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
