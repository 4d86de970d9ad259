/*
 * Binds the listen_text_book_item layout, rooted in a ConstraintLayout, to ten typed final fields,
 * among them a TipsView from the app's widget package and two ShapeTextViews. Callers inflate it
 * with either inflate method, or pass an already inflated root to bind. Both paths run the same
 * ten lookups and build the binding only when all of them succeed. Otherwise bind throws a
 * NullPointerException naming the first missing id. getRoot returns the ConstraintLayout so a list
 * or parent can show it.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ListenTextBookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listenBookItemChCount;

  @NonNull
  public final TextView listenBookItemContent;

  @NonNull
  public final ImageView listenBookItemDelIcon;

  @NonNull
  public final AppCompatImageView listenBookItemImage;

  /**
   * Despite its name this is a CardView, not an image view. The image itself is
   * listenBookItemImage, an AppCompatImageView with a separate id.
   */
  @NonNull
  public final CardView listenBookItemImageView;

  @NonNull
  public final TextView listenBookItemPlayCount;

  /**
   * The lookup casts to the app's own TipsView, so the layout must use that class or a subclass
   * for listen_book_item_tips.
   */
  @NonNull
  public final TipsView listenBookItemTips;

  @NonNull
  public final TextView listenBookItemTitle;

  @NonNull
  public final ShapeTextView listenBookItemTotalData;

  @NonNull
  public final ShapeTextView listenBookItemVip;

  /**
   * Private, so instances only come from bind, and only after all ten lookups have returned views.
   */
  private ListenTextBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listenBookItemChCount, @NonNull TextView listenBookItemContent,
      @NonNull ImageView listenBookItemDelIcon, @NonNull AppCompatImageView listenBookItemImage,
      @NonNull CardView listenBookItemImageView, @NonNull TextView listenBookItemPlayCount,
      @NonNull TipsView listenBookItemTips, @NonNull TextView listenBookItemTitle,
      @NonNull ShapeTextView listenBookItemTotalData, @NonNull ShapeTextView listenBookItemVip) {
    this.rootView = rootView;
    this.listenBookItemChCount = listenBookItemChCount;
    this.listenBookItemContent = listenBookItemContent;
    this.listenBookItemDelIcon = listenBookItemDelIcon;
    this.listenBookItemImage = listenBookItemImage;
    this.listenBookItemImageView = listenBookItemImageView;
    this.listenBookItemPlayCount = listenBookItemPlayCount;
    this.listenBookItemTips = listenBookItemTips;
    this.listenBookItemTitle = listenBookItemTitle;
    this.listenBookItemTotalData = listenBookItemTotalData;
    this.listenBookItemVip = listenBookItemVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenTextBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_* attributes are not applied. For a list item, prefer the three-argument form with
    // the list as parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenTextBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated item root reaches bind's ConstraintLayout cast
    // rather than the parent. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.listen_text_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenTextBookItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing.
      // listen_book_item_ch_count is checked first.
      id = R.id.listen_book_item_ch_count;
      TextView listenBookItemChCount = ViewBindings.findChildViewById(rootView, id);
      if (listenBookItemChCount == null) {
        break missingId;
      }

      id = R.id.listen_book_item_content;
      TextView listenBookItemContent = ViewBindings.findChildViewById(rootView, id);
      if (listenBookItemContent == null) {
        break missingId;
      }

      id = R.id.listen_book_item_del_icon;
      ImageView listenBookItemDelIcon = ViewBindings.findChildViewById(rootView, id);
      if (listenBookItemDelIcon == null) {
        break missingId;
      }

      id = R.id.listen_book_item_image;
      AppCompatImageView listenBookItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listenBookItemImage == null) {
        break missingId;
      }

      id = R.id.listen_book_item_image_view;
      CardView listenBookItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (listenBookItemImageView == null) {
        break missingId;
      }

      id = R.id.listen_book_item_play_count;
      TextView listenBookItemPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (listenBookItemPlayCount == null) {
        break missingId;
      }

      id = R.id.listen_book_item_tips;
      TipsView listenBookItemTips = ViewBindings.findChildViewById(rootView, id);
      if (listenBookItemTips == null) {
        break missingId;
      }

      id = R.id.listen_book_item_title;
      TextView listenBookItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenBookItemTitle == null) {
        break missingId;
      }

      id = R.id.listen_book_item_total_data;
      ShapeTextView listenBookItemTotalData = ViewBindings.findChildViewById(rootView, id);
      if (listenBookItemTotalData == null) {
        break missingId;
      }

      id = R.id.listen_book_item_vip;
      ShapeTextView listenBookItemVip = ViewBindings.findChildViewById(rootView, id);
      if (listenBookItemVip == null) {
        break missingId;
      }

      // Reached only when every field has a view. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ListenTextBookItemBinding((ConstraintLayout) rootView, listenBookItemChCount,
          listenBookItemContent, listenBookItemDelIcon, listenBookItemImage, listenBookItemImageView,
          listenBookItemPlayCount, listenBookItemTips, listenBookItemTitle, listenBookItemTotalData,
          listenBookItemVip);
    }
    // id holds the failed lookup. For example, when only listen_book_item_vip is missing, the nine
    // lookups before it succeed and the message ends with id/listen_book_item_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
