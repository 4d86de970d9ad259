/*
 * Gives typed access to the ten views of the buy_activity layout inside its LinearLayout root,
 * among them a TitleBar, a RecyclerView, a CountdownView and ShapeLinearLayout and
 * ShapeConstraintLayout containers. Callers use inflate, which builds the layout and calls bind,
 * or call bind on an existing tree. bind resolves each view by ID in field order, and the
 * constructor runs only when all ten are found.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.widget.view.CountdownView;

public final class BuyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout addressRoot;

  @NonNull
  public final ShapeConstraintLayout buyBtn;

  @NonNull
  public final TextView buyNowPrice;

  @NonNull
  public final RecyclerView buyRv;

  @NonNull
  public final TextView customerService;

  @NonNull
  public final CountdownView cvDeailCountdown;

  @NonNull
  public final ShapeTextView modifyAddress;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private BuyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout addressRoot, @NonNull ShapeConstraintLayout buyBtn,
      @NonNull TextView buyNowPrice, @NonNull RecyclerView buyRv, @NonNull TextView customerService,
      @NonNull CountdownView cvDeailCountdown, @NonNull ShapeTextView modifyAddress,
      @NonNull TextView originalPrice, @NonNull TitleBar titleBar, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.addressRoot = addressRoot;
    this.buyBtn = buyBtn;
    this.buyNowPrice = buyNowPrice;
    this.buyRv = buyRv;
    this.customerService = customerService;
    this.cvDeailCountdown = cvDeailCountdown;
    this.modifyAddress = modifyAddress;
    this.originalPrice = originalPrice;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container at hand; it never attaches, since the parent
    // is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, which keeps root pointing at the layout's top
    // view; when attachToParent is true, parent.addView runs, so a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.buy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyActivityBinding bind(@NonNull View rootView) {
    int id;
    // Example: if address_root and buy_btn are found but buy_now_price is not, the third check
    // breaks out with id equal to R.id.buy_now_price, skipping the remaining seven lookups and the
    // constructor.
    missingId: {
      id = R.id.address_root;
      ShapeLinearLayout addressRoot = ViewBindings.findChildViewById(rootView, id);
      if (addressRoot == null) {
        break missingId;
      }

      id = R.id.buy_btn;
      ShapeConstraintLayout buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.buy_now_price;
      TextView buyNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyNowPrice == null) {
        break missingId;
      }

      id = R.id.buy_rv;
      RecyclerView buyRv = ViewBindings.findChildViewById(rootView, id);
      if (buyRv == null) {
        break missingId;
      }

      id = R.id.customer_service;
      TextView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.cv_deail_countdown;
      CountdownView cvDeailCountdown = ViewBindings.findChildViewById(rootView, id);
      if (cvDeailCountdown == null) {
        break missingId;
      }

      id = R.id.modify_address;
      ShapeTextView modifyAddress = ViewBindings.findChildViewById(rootView, id);
      if (modifyAddress == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other type throws ClassCastException
      // before a binding exists.
      return new BuyActivityBinding((LinearLayout) rootView, addressRoot, buyBtn, buyNowPrice,
          buyRv, customerService, cvDeailCountdown, modifyAddress, originalPrice, titleBar,
          tvAddress);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource; otherwise
    // the message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
