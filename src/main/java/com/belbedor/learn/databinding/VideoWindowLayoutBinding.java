/*
 * Gives typed access to video_window_layout: two ImageViews (iv_paixu_list, iv_video_controll), a
 * ShapeImageView (siv_avatar) and a TextView (tv_title) under a ConstraintLayout root. inflate
 * builds the tree without attaching it, optionally adds it to parent, and passes it to bind. bind
 * looks up the four ids in that fixed order and leaves the labelled block at the first one with no
 * view. It then throws a NullPointerException carrying that id's resource name, so a returned
 * binding always holds all four views.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.belbedor.learn.R;

public final class VideoWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPaixuList;

  @NonNull
  public final ImageView ivVideoControll;

  @NonNull
  public final ShapeImageView sivAvatar;

  @NonNull
  public final TextView tvTitle;

  private VideoWindowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPaixuList, @NonNull ImageView ivVideoControll,
      @NonNull ShapeImageView sivAvatar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPaixuList = ivPaixuList;
    this.ivVideoControll = ivVideoControll;
    this.sivAvatar = sivAvatar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.video_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoWindowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Order decides the message: if both iv_paixu_list and siv_avatar are absent, only
      // iv_paixu_list is reported, since the check stops at the first miss.
      id = R.id.iv_paixu_list;
      ImageView ivPaixuList = rootView.findViewById(id);
      if (ivPaixuList == null) {
        break missingId;
      }

      id = R.id.iv_video_controll;
      ImageView ivVideoControll = rootView.findViewById(id);
      if (ivVideoControll == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeImageView sivAvatar = rootView.findViewById(id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new VideoWindowLayoutBinding((ConstraintLayout) rootView, ivPaixuList,
          ivVideoControll, sivAvatar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
