/*
 * Binds the item_super_zimu_video_one layout, whose ShapeLinearLayout root holds four required
 * text views, to final fields. The inflate overloads inflate the layout and hand the root to bind,
 * which throws and names the first missing id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class ItemSuperZimuVideoOneBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout llItmeBg;

  @NonNull
  public final TextView tvCnText;

  @NonNull
  public final TextView tvEnText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnread;

  private ItemSuperZimuVideoOneBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout llItmeBg, @NonNull TextView tvCnText, @NonNull TextView tvEnText,
      @NonNull TextView tvTime, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.llItmeBg = llItmeBg;
    this.tvCnText = tvCnText;
    this.tvEnText = tvEnText;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperZimuVideoOneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperZimuVideoOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_super_zimu_video_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the larger item bindings, this one casts the root before any lookup, so a root of the
   * wrong class fails with ClassCastException before any missing child can be reported. Each id is
   * saved before its lookup so that a break leaves it naming the missing view.
   */
  @NonNull
  public static ItemSuperZimuVideoOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ShapeLinearLayout llItmeBg = (ShapeLinearLayout) rootView;

      id = R.id.tv_cn_text;
      // findChildViewById skips rootView itself and searches only its descendants.
      TextView tvCnText = ViewBindings.findChildViewById(rootView, id);
      if (tvCnText == null) {
        break missingId;
      }

      id = R.id.tv_en_text;
      TextView tvEnText = ViewBindings.findChildViewById(rootView, id);
      if (tvEnText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new ItemSuperZimuVideoOneBinding((ShapeLinearLayout) rootView, llItmeBg, tvCnText,
          tvEnText, tvTime, tvUnread);
    }
    // The id is turned into its full package:type/entry resource name; the method always throws
    // here rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
