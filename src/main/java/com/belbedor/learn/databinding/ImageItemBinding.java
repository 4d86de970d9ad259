package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

/**
 * Typed handles for image_item. ivDel and ivImageAdd are typed RelativeLayout, and flaImage is a
 * CardView.
 */
public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView flaImage;

  @NonNull
  public final RelativeLayout ivDel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout ivImageAdd;

  private ImageItemBinding(@NonNull LinearLayout rootView, @NonNull CardView flaImage,
      @NonNull RelativeLayout ivDel, @NonNull ImageView ivImage, @NonNull RelativeLayout ivImageAdd) {
    this.rootView = rootView;
    this.flaImage = flaImage;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
    this.ivImageAdd = ivImageAdd;
  }

  @Override @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null.
   */
  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching comes afterwards so that bind receives
    // the layout root. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.image_item, parent, false);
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
  public static ImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that on break it names the missing view. All four
      // views are required.
      id = R.id.flaImage;
      CardView flaImage = ViewBindings.findChildViewById(rootView, id);
      if (flaImage == null) {
        break missingId;
      }

      id = R.id.iv_del;
      RelativeLayout ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_add;
      RelativeLayout ivImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivImageAdd == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ImageItemBinding((LinearLayout) rootView, flaImage, ivDel, ivImage, ivImageAdd);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
