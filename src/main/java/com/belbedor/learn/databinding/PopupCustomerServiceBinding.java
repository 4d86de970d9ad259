/*
 * Binds a popup layout rooted at a RelativeLayout and exposes a close-button image view, a
 * FrameLayout and a second image view as typed fields. Both inflate overloads end in bind, which
 * resolves the three children by ID in a fixed order and stops at the first one missing, so every
 * instance holds non-null references.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class PopupCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final FrameLayout customerFrameImg;

  @NonNull
  public final AppCompatImageView customerImg;

  private PopupCustomerServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull FrameLayout customerFrameImg,
      @NonNull AppCompatImageView customerImg) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.customerFrameImg = customerFrameImg;
    this.customerImg = customerImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps parent's layout params on the root. An
    // attachToParent of true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.popup_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCustomerServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order, and id is reassigned before each one. Example: if close_btn is
    // found but customer_frame_img is not, the break leaves id at customer_frame_img, the error
    // names that resource, and customer_img is never searched.
    missingId: {
      id = R.id.close_btn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.customer_frame_img;
      FrameLayout customerFrameImg = ViewBindings.findChildViewById(rootView, id);
      if (customerFrameImg == null) {
        break missingId;
      }

      id = R.id.customer_img;
      AppCompatImageView customerImg = ViewBindings.findChildViewById(rootView, id);
      if (customerImg == null) {
        break missingId;
      }

      return new PopupCustomerServiceBinding((RelativeLayout) rootView, closeBtn, customerFrameImg,
          customerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
