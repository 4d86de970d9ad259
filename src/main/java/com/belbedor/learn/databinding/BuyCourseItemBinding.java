/*
 * Holds the views of the buy_course_item layout, three AppCompatImageViews and two TextViews under
 * a ConstraintLayout root. bind finds the five children by ID and then reuses the root itself as
 * vipRoot, so vipRoot needs no ID lookup and can never be reported missing. inflate builds the
 * layout and funnels into the same bind step.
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

public final class BuyCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bookCorver;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final AppCompatImageView vipCorver;

  @NonNull
  public final AppCompatImageView vipCorverImg;

  /**
   * Refers to the same ConstraintLayout as rootView, so a change made through one is seen through
   * the other.
   */
  @NonNull
  public final ConstraintLayout vipRoot;

  private BuyCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bookCorver, @NonNull TextView bookName,
      @NonNull TextView playCount, @NonNull AppCompatImageView vipCorver,
      @NonNull AppCompatImageView vipCorverImg, @NonNull ConstraintLayout vipRoot) {
    this.rootView = rootView;
    this.bookCorver = bookCorver;
    this.bookName = bookName;
    this.playCount = playCount;
    this.vipCorver = vipCorver;
    this.vipCorverImg = vipCorverImg;
    this.vipRoot = vipRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout parameters suited to parent
    // while still returning the layout root for bind.
    View root = inflater.inflate(R.layout.buy_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCourseItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order book_corver, book_name, play_count, vip_corver, vip_corver_img, and
    // the exception names the first of these that is absent.
    missingId: {
      id = R.id.book_corver;
      AppCompatImageView bookCorver = ViewBindings.findChildViewById(rootView, id);
      if (bookCorver == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.vip_corver;
      AppCompatImageView vipCorver = ViewBindings.findChildViewById(rootView, id);
      if (vipCorver == null) {
        break missingId;
      }

      id = R.id.vip_corver_img;
      AppCompatImageView vipCorverImg = ViewBindings.findChildViewById(rootView, id);
      if (vipCorverImg == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, after all lookups succeed; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout vipRoot = (ConstraintLayout) rootView;

      return new BuyCourseItemBinding((ConstraintLayout) rootView, bookCorver, bookName, playCount,
          vipCorver, vipCorverImg, vipRoot);
    }
    // Reached only through a break, so id holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
