/*
 * Binds a list row rooted at a LinearLayout with eight typed children: an AppCompatImageView, a
 * ShapeTextView and six TextViews. Callers reach it through either inflate overload or by calling
 * bind on an existing view. All paths meet in bind, which is the only caller of the private
 * constructor. bind searches below the root in field order and throws a NullPointerException with
 * the resource name of the first missing ID, so a returned object never carries a null field.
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

public final class PurchasedBookListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers get LinearLayout methods without a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ChCount and ChapterCount are separate views with distinct IDs, as are PlayCount and
   * PlayCountNum. bind requires all four.
   */
  @NonNull
  public final TextView recommendLinearItemChCount;

  @NonNull
  public final TextView recommendLinearItemChapterCount;

  @NonNull
  public final TextView recommendLinearItemContent;

  @NonNull
  public final AppCompatImageView recommendLinearItemImage;

  @NonNull
  public final TextView recommendLinearItemPlayCount;

  @NonNull
  public final TextView recommendLinearItemPlayCountNum;

  @NonNull
  public final TextView recommendLinearItemTitle;

  @NonNull
  public final ShapeTextView recommendLinearItemVip;

  private PurchasedBookListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recommendLinearItemChCount,
      @NonNull TextView recommendLinearItemChapterCount,
      @NonNull TextView recommendLinearItemContent,
      @NonNull AppCompatImageView recommendLinearItemImage,
      @NonNull TextView recommendLinearItemPlayCount,
      @NonNull TextView recommendLinearItemPlayCountNum,
      @NonNull TextView recommendLinearItemTitle,
      @NonNull ShapeTextView recommendLinearItemVip) {
    this.rootView = rootView;
    this.recommendLinearItemChCount = recommendLinearItemChCount;
    this.recommendLinearItemChapterCount = recommendLinearItemChapterCount;
    this.recommendLinearItemContent = recommendLinearItemContent;
    this.recommendLinearItemImage = recommendLinearItemImage;
    this.recommendLinearItemPlayCount = recommendLinearItemPlayCount;
    this.recommendLinearItemPlayCountNum = recommendLinearItemPlayCountNum;
    this.recommendLinearItemTitle = recommendLinearItemTitle;
    this.recommendLinearItemVip = recommendLinearItemVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedBookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The boolean controls only the explicit addView call that
    // follows.
    View root = inflater.inflate(R.layout.purchased_book_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedBookListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so it always holds the ID under test. Example: if
    // recommend_linear_item_ch_count resolves but recommend_linear_item_chapter_count does not,
    // the break leaves id at the chapter-count ID and the message names that resource. The six
    // later IDs are skipped.
    missingId: {
      id = R.id.recommend_linear_item_ch_count;
      TextView recommendLinearItemChCount = ViewBindings.findChildViewById(rootView, id);
      if (recommendLinearItemChCount == null) {
        break missingId;
      }

      id = R.id.recommend_linear_item_chapter_count;
      TextView recommendLinearItemChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (recommendLinearItemChapterCount == null) {
        break missingId;
      }

      id = R.id.recommend_linear_item_content;
      TextView recommendLinearItemContent = ViewBindings.findChildViewById(rootView, id);
      if (recommendLinearItemContent == null) {
        break missingId;
      }

      id = R.id.recommend_linear_item_image;
      AppCompatImageView recommendLinearItemImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendLinearItemImage == null) {
        break missingId;
      }

      id = R.id.recommend_linear_item_play_count;
      TextView recommendLinearItemPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (recommendLinearItemPlayCount == null) {
        break missingId;
      }

      id = R.id.recommend_linear_item_play_count_num;
      TextView recommendLinearItemPlayCountNum = ViewBindings.findChildViewById(rootView, id);
      if (recommendLinearItemPlayCountNum == null) {
        break missingId;
      }

      id = R.id.recommend_linear_item_title;
      TextView recommendLinearItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendLinearItemTitle == null) {
        break missingId;
      }

      id = R.id.recommend_linear_item_vip;
      ShapeTextView recommendLinearItemVip = ViewBindings.findChildViewById(rootView, id);
      if (recommendLinearItemVip == null) {
        break missingId;
      }

      // The cast happens only after all eight lookups succeed, so a root that is not a
      // LinearLayout is reported as a ClassCastException, not as a missing view.
      return new PurchasedBookListItemBinding((LinearLayout) rootView, recommendLinearItemChCount,
          recommendLinearItemChapterCount, recommendLinearItemContent, recommendLinearItemImage,
          recommendLinearItemPlayCount, recommendLinearItemPlayCountNum, recommendLinearItemTitle,
          recommendLinearItemVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
