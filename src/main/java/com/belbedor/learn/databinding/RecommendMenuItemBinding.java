/*
 * Ties the recommend_menu_item layout, a ConstraintLayout holding an image and a title, to typed
 * fields. inflate builds the tree and calls bind, which checks both children by id and throws
 * naming the first one missing.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class RecommendMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root again, under the item's own name; bind fills it by casting rootView, not by lookup.
   */
  @NonNull
  public final ConstraintLayout recommendMenuItem;

  @NonNull
  public final AppCompatImageView recommendMenuItemImage;

  @NonNull
  public final TextView recommendMenuItemTitle;

  /**
   * Private, so bind is the only way in and no argument reaches it null.
   */
  private RecommendMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recommendMenuItem,
      @NonNull AppCompatImageView recommendMenuItemImage,
      @NonNull TextView recommendMenuItemTitle) {
    this.rootView = rootView;
    this.recommendMenuItem = recommendMenuItem;
    this.recommendMenuItemImage = recommendMenuItemImage;
    this.recommendMenuItemTitle = recommendMenuItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the ConstraintLayout root itself instead
    // of parent.
    View root = inflater.inflate(R.layout.recommend_menu_item, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendMenuItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Cast first, so a root that is not a ConstraintLayout throws ClassCastException before
      // either child is checked.
      ConstraintLayout recommendMenuItem = (ConstraintLayout) rootView;

      id = R.id.recommend_menu_item_image;
      AppCompatImageView recommendMenuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendMenuItemImage == null) {
        break missingId;
      }

      // Reached only if the image was found; a layout missing both reports
      // recommend_menu_item_image.
      id = R.id.recommend_menu_item_title;
      TextView recommendMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendMenuItemTitle == null) {
        break missingId;
      }

      return new RecommendMenuItemBinding((ConstraintLayout) rootView, recommendMenuItem,
          recommendMenuItemImage, recommendMenuItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
