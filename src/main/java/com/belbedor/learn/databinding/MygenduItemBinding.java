/*
 * Holds the views of one mygendu_item layout as final fields so callers reach them without
 * searching again. Both inflate overloads end in bind, which can also be called on a root view
 * inflated elsewhere. bind looks up six children by id in a fixed order and builds the object only
 * when every one is found; otherwise it throws.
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

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class MygenduItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the given view to LinearLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView followAlongItemEditIcon;

  @NonNull
  public final ShapeImageView sivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvSetKejian;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  private MygenduItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView followAlongItemEditIcon, @NonNull ShapeImageView sivAvatar,
      @NonNull TextView tvName, @NonNull ShapeTextView tvSetKejian, @NonNull TextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.followAlongItemEditIcon = followAlongItemEditIcon;
    this.sivAvatar = sivAvatar;
    this.tvName = tvName;
    this.tvSetKejian = tvSetKejian;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MygenduItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MygenduItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater take layout parameters from it
    // without adding the view; attaching, if asked for, is done just below.
    View root = inflater.inflate(R.layout.mygendu_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MygenduItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, and a null result breaks out of this block past the
    // return, so id keeps the first missing id. If the edit icon exists but siv_avatar does not,
    // the break leaves id equal to R.id.siv_avatar and the later ids are never searched.
    missingId: {
      id = R.id.follow_along_item_edit_icon;
      ImageView followAlongItemEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (followAlongItemEditIcon == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_set_kejian;
      ShapeTextView tvSetKejian = ViewBindings.findChildViewById(rootView, id);
      if (tvSetKejian == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new MygenduItemBinding((LinearLayout) rootView, followAlongItemEditIcon, sivAvatar,
          tvName, tvSetKejian, tvTime, viewLine);
    }
    // getResourceName returns the package:type/entry form, e.g. "com.belbedor.learn:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
