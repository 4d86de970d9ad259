/*
 * Binds the video_glo_window_layout tree: a ShapeConstraintLayout root with a DonutProgress ring,
 * two ImageViews, a ShapeableImageView and a TextView. The static inflate overloads and bind form
 * one path: inflate creates the views, and bind checks every ID before building the holder. Fields
 * are final and assigned once in the private constructor, so each binding refers to the views of
 * one inflation only.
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

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.belbedor.learn.R;

public final class VideoGloWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * DonutProgress comes from an external circular-progress library; this class never sets its
   * progress or any other property.
   */
  @NonNull
  public final DonutProgress circularProgressBar;

  @NonNull
  public final ImageView ivPaixuList;

  @NonNull
  public final ImageView ivVideoControll;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvTitle;

  private VideoGloWindowLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull DonutProgress circularProgressBar, @NonNull ImageView ivPaixuList,
      @NonNull ImageView ivVideoControll, @NonNull ShapeableImageView sivAvatar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.ivPaixuList = ivPaixuList;
    this.ivVideoControll = ivVideoControll;
    this.sivAvatar = sivAvatar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoGloWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoGloWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root pick up parent-specific
    // layout params, while the attachToParent flag below decides whether it is attached.
    View root = inflater.inflate(R.layout.video_glo_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoGloWindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other IDs, this one is spelled in camelCase; the lookup and the error reporting
      // work the same way regardless.
      id = R.id.circularProgressBar;
      DonutProgress circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_paixu_list;
      ImageView ivPaixuList = ViewBindings.findChildViewById(rootView, id);
      if (ivPaixuList == null) {
        break missingId;
      }

      id = R.id.iv_video_controll;
      ImageView ivVideoControll = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoControll == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views. The root cast requires a
      // ShapeConstraintLayout root.
      return new VideoGloWindowLayoutBinding((ShapeConstraintLayout) rootView, circularProgressBar,
          ivPaixuList, ivVideoControll, sivAvatar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
