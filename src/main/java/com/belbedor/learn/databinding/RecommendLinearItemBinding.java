/*
 * Ties the recommend_linear_item layout, rooted in a LinearLayout, to typed fields for an item's
 * title, content, image, tips, VIP label and two pairs of count views. It shares the
 * recommend_item_* ids with the layout bound by RecommendItemBinding and adds chapter_count and
 * play_count_num. Each lookup searches only under the given root, so the same id resolves
 * separately in each layout. inflate builds the tree, and bind checks every child in order and
 * throws naming the first missing one.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.TipsView;

public final class RecommendLinearItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root cast to LinearLayout, kept under this name beside rootView; both refer to one view.
   */
  @NonNull
  public final LinearLayout recommendItem;

  @NonNull
  public final TextView recommendItemChCount;

  /**
   * A separate id from recommendItemChCount; both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextView recommendItemChapterCount;

  @NonNull
  public final TextView recommendItemContent;

  @NonNull
  public final AppCompatImageView recommendItemImage;

  @NonNull
  public final TextView recommendItemPlayCount;

  @NonNull
  public final TextView recommendItemPlayCountNum;

  @NonNull
  public final TipsView recommendItemTips;

  @NonNull
  public final TextView recommendItemTitle;

  @NonNull
  public final ShapeTextView recommendItemVip;

  /**
   * Private; only bind calls it, with each view already checked for null.
   */
  private RecommendLinearItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recommendItem, @NonNull TextView recommendItemChCount,
      @NonNull TextView recommendItemChapterCount, @NonNull TextView recommendItemContent,
      @NonNull AppCompatImageView recommendItemImage, @NonNull TextView recommendItemPlayCount,
      @NonNull TextView recommendItemPlayCountNum, @NonNull TipsView recommendItemTips,
      @NonNull TextView recommendItemTitle, @NonNull ShapeTextView recommendItemVip) {
    this.rootView = rootView;
    this.recommendItem = recommendItem;
    this.recommendItemChCount = recommendItemChCount;
    this.recommendItemChapterCount = recommendItemChapterCount;
    this.recommendItemContent = recommendItemContent;
    this.recommendItemImage = recommendItemImage;
    this.recommendItemPlayCount = recommendItemPlayCount;
    this.recommendItemPlayCountNum = recommendItemPlayCountNum;
    this.recommendItemTips = recommendItemTips;
    this.recommendItemTitle = recommendItemTitle;
    this.recommendItemVip = recommendItemVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendLinearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendLinearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, not parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.recommend_linear_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendLinearItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Any break leaves id holding the last id tried, which is the missing one; for instance a
    // layout lacking recommend_item_play_count_num reports that name after the five lookups before
    // it succeed.
    missingId: {
      // Cast before any lookup: a root that is not a LinearLayout throws ClassCastException ahead
      // of the missing-view checks.
      LinearLayout recommendItem = (LinearLayout) rootView;

      id = R.id.recommend_item_ch_count;
      TextView recommendItemChCount = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemChCount == null) {
        break missingId;
      }

      id = R.id.recommend_item_chapter_count;
      TextView recommendItemChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemChapterCount == null) {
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

      id = R.id.recommend_item_play_count;
      TextView recommendItemPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemPlayCount == null) {
        break missingId;
      }

      id = R.id.recommend_item_play_count_num;
      TextView recommendItemPlayCountNum = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemPlayCountNum == null) {
        break missingId;
      }

      id = R.id.recommend_item_tips;
      // Typed as the app's TipsView, so the view with this id is cast to it on assignment and must
      // be one.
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

      return new RecommendLinearItemBinding((LinearLayout) rootView, recommendItem,
          recommendItemChCount, recommendItemChapterCount, recommendItemContent, recommendItemImage,
          recommendItemPlayCount, recommendItemPlayCountNum, recommendItemTips, recommendItemTitle,
          recommendItemVip);
    }
    // Reached only by break; the message gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
