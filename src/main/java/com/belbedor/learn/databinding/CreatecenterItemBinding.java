/*
 * Binds the seven child views of the createcenter_item layout, rooted at a ShapeLinearLayout, to
 * typed fields. inflate builds the layout and hands its root to bind. bind either finds every view
 * or throws a NullPointerException naming the first missing id, so each field is non-null once a
 * binding exists.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class CreatecenterItemBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout so getRoot returns the library layout without a cast by the caller.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView sivAvatar;

  @NonNull
  public final TextView tvBeizu;

  @NonNull
  public final TextView tvJiageNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceAll;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvXNum;

  private CreatecenterItemBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView sivAvatar,
      @NonNull TextView tvBeizu, @NonNull TextView tvJiageNum, @NonNull TextView tvName,
      @NonNull TextView tvPriceAll, @NonNull TextView tvTime, @NonNull TextView tvXNum) {
    this.rootView = rootView;
    this.sivAvatar = sivAvatar;
    this.tvBeizu = tvBeizu;
    this.tvJiageNum = tvJiageNum;
    this.tvName = tvName;
    this.tvPriceAll = tvPriceAll;
    this.tvTime = tvTime;
    this.tvXNum = tvXNum;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatecenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatecenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root and only gets the
    // parent's layout params. Attaching is separate and needs a non-null parent.
    View root = inflater.inflate(R.layout.createcenter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatecenterItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first failure breaks out, so id at the throw names that
    // view and later ids are never checked.
    missingId: {
      id = R.id.siv_avatar;
      ImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_beizu;
      TextView tvBeizu = ViewBindings.findChildViewById(rootView, id);
      if (tvBeizu == null) {
        break missingId;
      }

      id = R.id.tv_jiage_num;
      TextView tvJiageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJiageNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price_all;
      TextView tvPriceAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAll == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_x_num;
      TextView tvXNum = ViewBindings.findChildViewById(rootView, id);
      if (tvXNum == null) {
        break missingId;
      }

      // The cast happens after all seven lookups, so a root that is not a ShapeLinearLayout throws
      // a ClassCastException only once every child was found.
      return new CreatecenterItemBinding((ShapeLinearLayout) rootView, sivAvatar, tvBeizu,
          tvJiageNum, tvName, tvPriceAll, tvTime, tvXNum);
    }
    // For example, with no tv_x_num child, the message ends in the resource name of R.id.tv_x_num,
    // in the form package:id/tv_x_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
