/*
 * Ties the recommend_item layout, whose root is a ConstraintLayout, to typed fields for its title,
 * content, counts, image, tips and VIP label. inflate creates the tree and hands it to bind. bind
 * checks each child by id in the order listed and builds the binding only when every one is
 * present; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class RecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself under a second name, set by casting in bind rather than by lookup; it and
   * getRoot() return the same view.
   */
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

  /**
   * An app widget class, not a platform view; the view with this id is cast to TipsView on
   * assignment in bind, so it must be one.
   */
  @NonNull
  public final TipsView recommendItemTips;

  @NonNull
  public final TextView recommendItemTitle;

  @NonNull
  public final ShapeTextView recommendItemVip;

  /**
   * Private; instances come only from bind, after every view has been found non-null.
   */
  private RecommendItemBinding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root comes back rather than parent, which here only
    // gives layout params; attachment, when asked, follows below.
    View root = inflater.inflate(R.layout.recommend_item, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-child check can run.
      ConstraintLayout recommendItem = (ConstraintLayout) rootView;

      // Lookups go in a fixed order and each sets id first; if both ch_count and title were
      // absent, the error would name recommend_item_ch_count, the earlier one.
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

      return new RecommendItemBinding((ConstraintLayout) rootView, recommendItem,
          recommendItemChCount, recommendItemContent, recommendItemImage, recommendItemImageView,
          recommendItemPlayCount, recommendItemTips, recommendItemTitle, recommendItemVip);
    }
    // getResourceName gives the full package:type/entry form of the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
