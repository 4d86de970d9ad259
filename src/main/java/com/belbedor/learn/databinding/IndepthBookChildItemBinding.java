/*
 * Holds typed references to the views of the indepth_book_child_item layout: four text views and
 * an image view under a root LinearLayout. Callers get an instance either from inflate, which
 * builds the layout and hands the root to bind, or from bind directly on a view tree they already
 * have. bind looks up each required id in turn and stops at the first one that is missing,
 * throwing with that id's resource name. All fields are final and set once in the private
 * constructor, so an instance keeps pointing at the views found during bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class IndepthBookChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indepthBookChildItemNum;

  @NonNull
  public final TextView indepthBookChildItemProgress;

  @NonNull
  public final TextView indepthBookChildItemTime;

  @NonNull
  public final TextView indepthBookChildItemTitle;

  @NonNull
  public final ImageView indepthBookItemMoreBtn;

  private IndepthBookChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView indepthBookChildItemNum, @NonNull TextView indepthBookChildItemProgress,
      @NonNull TextView indepthBookChildItemTime, @NonNull TextView indepthBookChildItemTitle,
      @NonNull ImageView indepthBookItemMoreBtn) {
    this.rootView = rootView;
    this.indepthBookChildItemNum = indepthBookChildItemNum;
    this.indepthBookChildItemProgress = indepthBookChildItemProgress;
    this.indepthBookChildItemTime = indepthBookChildItemTime;
    this.indepthBookChildItemTitle = indepthBookChildItemTitle;
    this.indepthBookItemMoreBtn = indepthBookItemMoreBtn;
  }

  @Override @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndepthBookChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result stays detached and the inflater has no parent to
    // derive layout params from.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null.
   */
  @NonNull
  public static IndepthBookChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater only uses parent for layout params; attaching is done
    // below by hand, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.indepth_book_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided views to the returned type. Throws
   * {@link NullPointerException} if {@code rootView} is null.
   *
   * <p>We recommend you use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or
   * another inflate method when you have a full view hierarchy to inflate, as this
   * returned instance is unlikely to be a correct object for the given root.
   */
  @NonNull
  public static IndepthBookChildItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that after a break it still holds the id that was not
    // found, for the message below.
    int id;
    missingId: {
      id = R.id.indepth_book_child_item_num;
      TextView indepthBookChildItemNum = ViewBindings.findChildViewById(rootView, id);
      if (indepthBookChildItemNum == null) {
        break missingId;
      }

      id = R.id.indepth_book_child_item_progress;
      TextView indepthBookChildItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (indepthBookChildItemProgress == null) {
        break missingId;
      }

      id = R.id.indepth_book_child_item_time;
      TextView indepthBookChildItemTime = ViewBindings.findChildViewById(rootView, id);
      if (indepthBookChildItemTime == null) {
        break missingId;
      }

      id = R.id.indepth_book_child_item_title;
      TextView indepthBookChildItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (indepthBookChildItemTitle == null) {
        break missingId;
      }

      id = R.id.indepth_book_item_more_btn;
      ImageView indepthBookItemMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (indepthBookItemMoreBtn == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new IndepthBookChildItemBinding((LinearLayout) rootView, indepthBookChildItemNum,
          indepthBookChildItemProgress, indepthBookChildItemTime, indepthBookChildItemTitle,
          indepthBookItemMoreBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the first of the five ids, in lookup order, that had no view.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
