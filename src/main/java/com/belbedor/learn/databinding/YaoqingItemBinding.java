/*
 * Gives typed access to the yaoqing_item layout: a ShapeConstraintLayout root holding a
 * ShapeableImageView and three TextViews. inflate creates the root and passes it to bind. bind
 * looks up the four children in a fixed order, stops at the first one that is missing, and throws
 * a NullPointerException with that id's resource name. Only when all four are present does it call
 * the private constructor.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.belbedor.learn.R;

public final class YaoqingItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * A ShapeableImageView from the Material library, so the view found under siv_avatar must be of
   * that class.
   */
  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYongjinNum;

  @NonNull
  public final TextView tvYongjinType;

  private YaoqingItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeableImageView sivAvatar, @NonNull TextView tvName,
      @NonNull TextView tvYongjinNum, @NonNull TextView tvYongjinType) {
    this.rootView = rootView;
    this.sivAvatar = sivAvatar;
    this.tvName = tvName;
    this.tvYongjinNum = tvYongjinNum;
    this.tvYongjinType = tvYongjinType;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YaoqingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YaoqingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately, through addView, when attachToParent is true. In that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.yaoqing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YaoqingItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // The lookup order is siv_avatar, tv_name, tv_yongjin_num, tv_yongjin_type. If both yongjin
    // TextViews are missing, only tv_yongjin_num is reported.
    missingId: {
      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_yongjin_num;
      TextView tvYongjinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvYongjinNum == null) {
        break missingId;
      }

      id = R.id.tv_yongjin_type;
      TextView tvYongjinType = ViewBindings.findChildViewById(rootView, id);
      if (tvYongjinType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ShapeConstraintLayout.
      return new YaoqingItemBinding((ShapeConstraintLayout) rootView, sivAvatar, tvName,
          tvYongjinNum, tvYongjinType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
