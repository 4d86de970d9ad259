/*
 * Binds an item layout rooted at a RelativeLayout that holds nine typed children: a
 * ConstraintLayout, a CardView, an image view, several TextViews, a TipsView and a ShapeTextView.
 * Control always flows from inflate to bind to the private constructor, so the constructor never
 * receives an unchecked view. bind searches below the root by ID in a fixed order and throws a
 * NullPointerException naming the first ID not found. A root that is not a RelativeLayout is
 * rejected by the cast only after every lookup passes. The binding holds view references and no
 * other state.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.TipsView;

/**
 * Instances are immutable holders: every field is final and set once in the constructor. Binding a
 * different view tree means calling bind again and using the new object.
 */
public final class PurchasedBookGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout recommendItem;

  @NonNull
  public final TextView recommendItemChCount;

  @NonNull
  public final TextView recommendItemContent;

  @NonNull
  public final AppCompatImageView recommendItemImage;

  @NonNull
  public final CardView recommendItemImageView;

  @NonNull
  public final TextView recommendItemPlayCount;

  @NonNull
  public final TipsView recommendItemTips;

  @NonNull
  public final TextView recommendItemTitle;

  @NonNull
  public final ShapeTextView recommendItemVip;

  private PurchasedBookGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout recommendItem, @NonNull TextView recommendItemChCount,
      @NonNull TextView recommendItemContent, @NonNull AppCompatImageView recommendItemImage,
      @NonNull CardView recommendItemImageView, @NonNull TextView recommendItemPlayCount,
      @NonNull TipsView recommendItemTips, @NonNull TextView recommendItemTitle,
      @NonNull ShapeTextView recommendItemVip) {
    this.rootView = rootView;
    this.recommendItem = recommendItem;
    this.recommendItemChCount = recommendItemChCount;
    this.recommendItemContent = recommendItemContent;
    this.recommendItemImage = recommendItemImage;
    this.recommendItemImageView = recommendItemImageView;
    this.recommendItemPlayCount = recommendItemPlayCount;
    this.recommendItemTips = recommendItemTips;
    this.recommendItemTitle = recommendItemTitle;
    this.recommendItemVip = recommendItemVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedBookGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedBookGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params during inflation. The root joins
    // it through addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.purchased_book_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedBookGridItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Nine lookups share one id variable so the code after the block can name whichever failed.
    // Example: if the first three resolve and recommend_item_image is absent, id equals that ID at
    // the break, and the remaining five IDs are never searched.
    missingId: {
      id = R.id.recommend_item;
      ConstraintLayout recommendItem = ViewBindings.findChildViewById(rootView, id);
      if (recommendItem == null) {
        break missingId;
      }

      id = R.id.recommend_item_ch_count;
      TextView recommendItemChCount = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemChCount == null) {
        break missingId;
      }

      id = R.id.recommend_item_content;
      TextView recommendItemContent = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemContent == null) {
        break missingId;
      }

      id = R.id.recommend_item_image;
      AppCompatImageView recommendItemImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemImage == null) {
        break missingId;
      }

      id = R.id.recommend_item_image_view;
      CardView recommendItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemImageView == null) {
        break missingId;
      }

      id = R.id.recommend_item_play_count;
      TextView recommendItemPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemPlayCount == null) {
        break missingId;
      }

      id = R.id.recommend_item_tips;
      // findChildViewById is generic, so the assignment casts to TipsView. A view with this ID but
      // of another class throws ClassCastException here instead of reaching the missing-ID
      // message.
      TipsView recommendItemTips = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemTips == null) {
        break missingId;
      }

      id = R.id.recommend_item_title;
      TextView recommendItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemTitle == null) {
        break missingId;
      }

      id = R.id.recommend_item_vip;
      ShapeTextView recommendItemVip = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemVip == null) {
        break missingId;
      }

      return new PurchasedBookGridItemBinding((RelativeLayout) rootView, recommendItem,
          recommendItemChCount, recommendItemContent, recommendItemImage, recommendItemImageView,
          recommendItemPlayCount, recommendItemTips, recommendItemTitle, recommendItemVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
