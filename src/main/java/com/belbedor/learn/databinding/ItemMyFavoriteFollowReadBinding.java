/*
 * Binds one inflated item_my_favorite_follow_read row: an avatar, an image and three text views
 * under a RelativeLayout root that also appears as the field itemRoot. bind casts the root before
 * any lookup, then finds each child in order. It either constructs the binding or throws naming
 * the first child that is absent. The two image fields use different classes, ShapeableImageView
 * and ShapeImageView, and each lookup must find exactly that class or a subclass.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeImageView;
import com.belbedor.learn.R;

public final class ItemMyFavoriteFollowReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView and getRoot; it is set from the root itself, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeImageView ivImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMyFavoriteFollowReadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRoot, @NonNull ShapeableImageView ivAvatar,
      @NonNull ShapeImageView ivImage, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFavoriteFollowReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFavoriteFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_favorite_follow_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFavoriteFollowReadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Done before any lookup, so a root of another class fails here with ClassCastException even
      // when children are also missing; no break can happen before id is first assigned below.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.iv_avatar;
      // The found view must be a ShapeableImageView, while iv_image below must be a
      // ShapeImageView. A view of another class under either id throws ClassCastException at the
      // assignment instead of reaching the missing-id path.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMyFavoriteFollowReadBinding((RelativeLayout) rootView, itemRoot, ivAvatar,
          ivImage, tvContent, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
