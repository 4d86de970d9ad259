/*
 * Gives typed access to every required view of the essay_list_item layout so callers avoid
 * repeated id lookups. The two inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind finds each child by id beneath that root, casts the root to
 * RelativeLayout and hands everything to the private constructor. The layout must contain all of
 * its views: the grid container, the essayLinearItem-prefixed group and the recommendItem-prefixed
 * group. If any one is absent, bind stops at the first missing id and throws a
 * NullPointerException naming that resource.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Only bind can create instances because the constructor is private, so every public field is
 * final and already non-null once an instance exists.
 */
public final class EssayListItemBinding implements ViewBinding {
  /**
   * Holds the same root view given to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout essayGridItem;

  @NonNull
  public final LinearLayout essayLinearItem;

  @NonNull
  public final TextView essayLinearItemChCount;

  @NonNull
  public final TextView essayLinearItemChapterCount;

  @NonNull
  public final TextView essayLinearItemContent;

  @NonNull
  public final AppCompatImageView essayLinearItemImage;

  @NonNull
  public final TextView essayLinearItemPlayCount;

  @NonNull
  public final TextView essayLinearItemPlayCountNum;

  @NonNull
  public final TextView essayLinearItemTitle;

  @NonNull
  public final ShapeTextView essayLinearItemVip;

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

  /**
   * Stores the references exactly as bind resolved them and does no lookups of its own, so each
   * argument must already point into the same view tree as rootView.
   */
  private EssayListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout essayGridItem, @NonNull LinearLayout essayLinearItem,
      @NonNull TextView essayLinearItemChCount, @NonNull TextView essayLinearItemChapterCount,
      @NonNull TextView essayLinearItemContent, @NonNull AppCompatImageView essayLinearItemImage,
      @NonNull TextView essayLinearItemPlayCount,
      @NonNull TextView essayLinearItemPlayCountNum, @NonNull TextView essayLinearItemTitle,
      @NonNull ShapeTextView essayLinearItemVip, @NonNull TextView recommendItemChCount,
      @NonNull TextView recommendItemContent, @NonNull AppCompatImageView recommendItemImage,
      @NonNull CardView recommendItemImageView, @NonNull TextView recommendItemPlayCount,
      @NonNull TipsView recommendItemTips, @NonNull TextView recommendItemTitle,
      @NonNull ShapeTextView recommendItemVip) {
    this.rootView = rootView;
    this.essayGridItem = essayGridItem;
    this.essayLinearItem = essayLinearItem;
    this.essayLinearItemChCount = essayLinearItemChCount;
    this.essayLinearItemChapterCount = essayLinearItemChapterCount;
    this.essayLinearItemContent = essayLinearItemContent;
    this.essayLinearItemImage = essayLinearItemImage;
    this.essayLinearItemPlayCount = essayLinearItemPlayCount;
    this.essayLinearItemPlayCountNum = essayLinearItemPlayCountNum;
    this.essayLinearItemTitle = essayLinearItemTitle;
    this.essayLinearItemVip = essayLinearItemVip;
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
    // Returns the same object bind received, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static EssayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params from the XML are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EssayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the layout's own root rather than the parent. The parent is
    // still passed so that layout params suited to the parent's type are created for the root.
    View root = inflater.inflate(R.layout.essay_list_item, parent, false);
    // Attaches by hand after inflation. If attachToParent is true, parent must be non-null despite
    // the @Nullable annotation, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the child lookups on the freshly inflated tree, so a layout that lacks a required id
    // fails here and not later at first use.
    return bind(root);
  }

  @NonNull
  public static EssayListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. The success path returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      // Lookups run in a fixed order. If several views are missing, only the first one in this
      // order is reported.
      id = R.id.essay_grid_item;
      // findChildViewById searches beneath the root and returns null when no descendant has the
      // id; a view of the wrong class fails the cast instead.
      ConstraintLayout essayGridItem = ViewBindings.findChildViewById(rootView, id);
      if (essayGridItem == null) {
        break missingId;
      }

      id = R.id.essay_linear_item;
      LinearLayout essayLinearItem = ViewBindings.findChildViewById(rootView, id);
      if (essayLinearItem == null) {
        break missingId;
      }

      id = R.id.essay_linear_item_ch_count;
      TextView essayLinearItemChCount = ViewBindings.findChildViewById(rootView, id);
      if (essayLinearItemChCount == null) {
        break missingId;
      }

      id = R.id.essay_linear_item_chapter_count;
      TextView essayLinearItemChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (essayLinearItemChapterCount == null) {
        break missingId;
      }

      id = R.id.essay_linear_item_content;
      TextView essayLinearItemContent = ViewBindings.findChildViewById(rootView, id);
      if (essayLinearItemContent == null) {
        break missingId;
      }

      id = R.id.essay_linear_item_image;
      AppCompatImageView essayLinearItemImage = ViewBindings.findChildViewById(rootView, id);
      if (essayLinearItemImage == null) {
        break missingId;
      }

      id = R.id.essay_linear_item_play_count;
      TextView essayLinearItemPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (essayLinearItemPlayCount == null) {
        break missingId;
      }

      id = R.id.essay_linear_item_play_count_num;
      TextView essayLinearItemPlayCountNum = ViewBindings.findChildViewById(rootView, id);
      if (essayLinearItemPlayCountNum == null) {
        break missingId;
      }

      id = R.id.essay_linear_item_title;
      TextView essayLinearItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (essayLinearItemTitle == null) {
        break missingId;
      }

      id = R.id.essay_linear_item_vip;
      ShapeTextView essayLinearItemVip = ViewBindings.findChildViewById(rootView, id);
      if (essayLinearItemVip == null) {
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

      // The cast requires the root to be a RelativeLayout. Binding any other root type throws
      // ClassCastException here, even when every child was found.
      return new EssayListItemBinding((RelativeLayout) rootView, essayGridItem, essayLinearItem,
          essayLinearItemChCount, essayLinearItemChapterCount, essayLinearItemContent,
          essayLinearItemImage, essayLinearItemPlayCount, essayLinearItemPlayCountNum,
          essayLinearItemTitle, essayLinearItemVip, recommendItemChCount, recommendItemContent,
          recommendItemImage, recommendItemImageView, recommendItemPlayCount, recommendItemTips,
          recommendItemTitle, recommendItemVip);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // recommend_item_tips gives a name ending in "id/recommend_item_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
