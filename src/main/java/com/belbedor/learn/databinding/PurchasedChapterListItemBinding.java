/*
 * Holds typed references to the views of the purchased_chapter_list_item layout, whose root is a
 * LinearLayout holding a card-wrapped icon, a title, a user-count text and three shape-styled text
 * views. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so every instance has all seven children found and non-null. bind can also be
 * called on a view inflated elsewhere, as long as its root is a LinearLayout containing each
 * required id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class PurchasedChapterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView explainTag;

  @NonNull
  public final ImageView purchasedChapterItemIcon;

  @NonNull
  public final CardView purchasedChapterItemIconView;

  @NonNull
  public final ShapeTextView purchasedChapterItemStudy;

  @NonNull
  public final TextView purchasedChapterItemTitle;

  @NonNull
  public final ShapeTextView purchasedChapterItemTry;

  @NonNull
  public final TextView purchasedChapterItemUserCount;

  private PurchasedChapterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView explainTag, @NonNull ImageView purchasedChapterItemIcon,
      @NonNull CardView purchasedChapterItemIconView,
      @NonNull ShapeTextView purchasedChapterItemStudy, @NonNull TextView purchasedChapterItemTitle,
      @NonNull ShapeTextView purchasedChapterItemTry,
      @NonNull TextView purchasedChapterItemUserCount) {
    this.rootView = rootView;
    this.explainTag = explainTag;
    this.purchasedChapterItemIcon = purchasedChapterItemIcon;
    this.purchasedChapterItemIconView = purchasedChapterItemIconView;
    this.purchasedChapterItemStudy = purchasedChapterItemStudy;
    this.purchasedChapterItemTitle = purchasedChapterItemTitle;
    this.purchasedChapterItemTry = purchasedChapterItemTry;
    this.purchasedChapterItemUserCount = purchasedChapterItemUserCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the layout params written on the
   * root in XML are not applied.
   */
  @NonNull
  public static PurchasedChapterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedChapterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned view is the layout
    // root rather than the parent, which is what bind needs; passing the parent still lets its
    // layout params be applied.
    View root = inflater.inflate(R.layout.purchased_chapter_list_item, parent, false);
    // Attaching is done by hand afterwards; with attachToParent true and a null parent this throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedChapterListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Children are looked up in this fixed order, and the lookup stops at the first one missing,
      // so only that one is reported even when several are absent.
      id = R.id.explain_tag;
      ShapeTextView explainTag = ViewBindings.findChildViewById(rootView, id);
      if (explainTag == null) {
        break missingId;
      }

      id = R.id.purchased_chapter_item_icon;
      ImageView purchasedChapterItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchasedChapterItemIcon == null) {
        break missingId;
      }

      id = R.id.purchased_chapter_item_icon_view;
      CardView purchasedChapterItemIconView = ViewBindings.findChildViewById(rootView, id);
      if (purchasedChapterItemIconView == null) {
        break missingId;
      }

      id = R.id.purchased_chapter_item_study;
      ShapeTextView purchasedChapterItemStudy = ViewBindings.findChildViewById(rootView, id);
      if (purchasedChapterItemStudy == null) {
        break missingId;
      }

      id = R.id.purchased_chapter_item_title;
      TextView purchasedChapterItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasedChapterItemTitle == null) {
        break missingId;
      }

      id = R.id.purchased_chapter_item_try;
      ShapeTextView purchasedChapterItemTry = ViewBindings.findChildViewById(rootView, id);
      if (purchasedChapterItemTry == null) {
        break missingId;
      }

      id = R.id.purchased_chapter_item_user_count;
      TextView purchasedChapterItemUserCount = ViewBindings.findChildViewById(rootView, id);
      if (purchasedChapterItemUserCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when
      // every child was found.
      return new PurchasedChapterListItemBinding((LinearLayout) rootView, explainTag,
          purchasedChapterItemIcon, purchasedChapterItemIconView, purchasedChapterItemStudy,
          purchasedChapterItemTitle, purchasedChapterItemTry, purchasedChapterItemUserCount);
    }
    // Here id still holds the last id tried. For example, if only the title is missing, every
    // lookup before it succeeded and id is R.id.purchased_chapter_item_title, whose full resource
    // name (package:id/purchased_chapter_item_title) ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
