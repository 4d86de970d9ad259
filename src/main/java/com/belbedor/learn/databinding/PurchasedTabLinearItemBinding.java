/*
 * Binds the purchased_tab_linear_item layout, whose root is a RelativeLayout holding a ShapeView
 * and a title TextView. bind finds the two children and also stores the root a second time as
 * exchangeLinearItemView, so that field and getRoot return the same object.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.belbedor.learn.R;

public final class PurchasedTabLinearItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeView exchangeLinearItemTag;

  @NonNull
  public final TextView exchangeLinearItemTitle;

  /**
   * Same object as rootView; this is the layout root, not a child.
   */
  @NonNull
  public final RelativeLayout exchangeLinearItemView;

  private PurchasedTabLinearItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeView exchangeLinearItemTag, @NonNull TextView exchangeLinearItemTitle,
      @NonNull RelativeLayout exchangeLinearItemView) {
    this.rootView = rootView;
    this.exchangeLinearItemTag = exchangeLinearItemTag;
    this.exchangeLinearItemTitle = exchangeLinearItemTitle;
    this.exchangeLinearItemView = exchangeLinearItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedTabLinearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedTabLinearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the RelativeLayout root itself comes back and can be cast in
    // bind.
    View root = inflater.inflate(R.layout.purchased_tab_linear_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedTabLinearItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Only two children are searched for here, the tag first and then the title.
      id = R.id.exchange_linear_item_tag;
      ShapeView exchangeLinearItemTag = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLinearItemTag == null) {
        break missingId;
      }

      id = R.id.exchange_linear_item_title;
      TextView exchangeLinearItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLinearItemTitle == null) {
        break missingId;
      }

      // The root is this view, so it is taken by cast rather than looked up among the children; a
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout exchangeLinearItemView = (RelativeLayout) rootView;

      return new PurchasedTabLinearItemBinding((RelativeLayout) rootView, exchangeLinearItemTag,
          exchangeLinearItemTitle, exchangeLinearItemView);
    }
    // Reached only when the tag or the title is missing; id then names whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
