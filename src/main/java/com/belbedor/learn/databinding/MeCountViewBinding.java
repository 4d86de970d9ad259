/*
 * Binds the me_count_view layout, whose root is a LinearLayout, to one button field and six text
 * view fields. The inflate overloads create the tree and delegate to bind. bind checks the seven
 * ids in a fixed order, throws NullPointerException naming the first one missing, and only then
 * builds the instance through the private constructor.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.belbedor.learn.R;

public final class MeCountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnEdit;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final TextView fansCountTv;

  @NonNull
  public final TextView likeCountTv;

  /**
   * tv1, tv2 and tv3 are required just like the count fields: if any of them is absent, bind
   * throws even when every count view exists.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private MeCountViewBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnEdit,
      @NonNull TextView commentCountTv, @NonNull TextView fansCountTv,
      @NonNull TextView likeCountTv, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.commentCountTv = commentCountTv;
    this.fansCountTv = fansCountTv;
    this.likeCountTv = likeCountTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes get no params until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root that bind expects;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.me_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeCountViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters for reporting: if btn_edit and tv3 are both missing, the exception names
      // btn_edit because its check runs first.
      id = R.id.btn_edit;
      ShapeButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.comment_count_tv;
      TextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.fans_count_tv;
      TextView fansCountTv = ViewBindings.findChildViewById(rootView, id);
      if (fansCountTv == null) {
        break missingId;
      }

      id = R.id.like_count_tv;
      TextView likeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups, so a root of another type
      // throws ClassCastException here.
      return new MeCountViewBinding((LinearLayout) rootView, btnEdit, commentCountTv, fansCountTv,
          likeCountTv, tv1, tv2, tv3);
    }
    // The message carries the full resource name, e.g. "com.belbedor.learn:id/btn_edit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
