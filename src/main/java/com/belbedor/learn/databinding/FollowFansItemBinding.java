/*
 * Inflates the follow_fans_item layout and binds its avatar image, ShapeButton and two TextViews
 * under a LinearLayout root. The inflate overloads inflate without attaching, optionally add the
 * view to the parent, then call bind. bind looks up the four children in order and throws on the
 * first one absent. A returned binding therefore always carries all four views, each reachable
 * without further findViewById calls.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.belbedor.learn.R;

public final class FollowFansItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImg;

  @NonNull
  public final ShapeButton btnItem;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView nameTv;

  private FollowFansItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avatarImg, @NonNull ShapeButton btnItem,
      @NonNull TextView descTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.btnItem = btnItem;
    this.descTv = descTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowFansItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's width and height attributes from the XML
    // unapplied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.follow_fans_item, parent, false);
    // Attaching after inflation keeps root as the returned view; passing attachToParent true with
    // a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowFansItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.avatar_img;
      // A child whose id matches but whose class is not AppCompatImageView fails the generic
      // assignment with ClassCastException rather than producing null.
      AppCompatImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.btn_item;
      ShapeButton btnItem = ViewBindings.findChildViewById(rootView, id);
      if (btnItem == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type surfaces as ClassCastException only after
      // every child lookup has passed.
      return new FollowFansItemBinding((LinearLayout) rootView, avatarImg, btnItem, descTv,
          nameTv);
    }
    // If avatar_img, btn_item and desc_tv exist but name_tv does not, id is R.id.name_tv at the
    // break and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
