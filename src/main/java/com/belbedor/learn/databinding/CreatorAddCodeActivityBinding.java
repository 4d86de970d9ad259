/*
 * Binds the four required views of the creator_add_code_activity layout to final fields. inflate
 * builds the tree from that layout and hands its root to bind. bind looks up each id under the
 * root in field order and builds the object only if none is missing; otherwise it throws, naming
 * the first absent id. The root is cast to LinearLayout and returned by getRoot with that type.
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

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class CreatorAddCodeActivityBinding implements ViewBinding {
  /**
   * The root passed to bind; the four public views are all found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView creatorAddCodePayBtn;

  @NonNull
  public final TextView creatorAddCodePayMoney;

  @NonNull
  public final TextView customerService;

  @NonNull
  public final RecyclerView recyclerView;

  private CreatorAddCodeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView creatorAddCodePayBtn, @NonNull TextView creatorAddCodePayMoney,
      @NonNull TextView customerService, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.creatorAddCodePayBtn = creatorAddCodePayBtn;
    this.creatorAddCodePayMoney = creatorAddCodePayMoney;
    this.customerService = customerService;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorAddCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorAddCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps the returned view as the layout's own
    // root, which bind needs. Attaching also requires a non-null parent.
    View root = inflater.inflate(R.layout.creator_add_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorAddCodeActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, id is left holding that view's id.
    int id;
    // A failed lookup breaks out of this block, skipping the return. With pay_money and
    // recycler_view both missing, the second check breaks first and the message names pay_money.
    missingId: {
      id = R.id.creator_add_code_pay_btn;
      ShapeTextView creatorAddCodePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (creatorAddCodePayBtn == null) {
        break missingId;
      }

      id = R.id.creator_add_code_pay_money;
      TextView creatorAddCodePayMoney = ViewBindings.findChildViewById(rootView, id);
      if (creatorAddCodePayMoney == null) {
        break missingId;
      }

      // customer_service and recycler_view are id names also looked up by
      // CreatorCenterActivityBinding. Each bind searches only under the root it was given, so the
      // same id in two layouts does not clash.
      id = R.id.customer_service;
      TextView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view. The LinearLayout cast throws
      // ClassCastException if the layout's root is of another type.
      return new CreatorAddCodeActivityBinding((LinearLayout) rootView, creatorAddCodePayBtn,
          creatorAddCodePayMoney, customerService, recyclerView);
    }
    // Resolves the id left over from the failed check into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
