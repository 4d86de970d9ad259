/*
 * Gives typed access to the course_banner_shape_item layout: a ConstraintLayout root and one
 * required ShapeableImageView from the Material Components library. inflate builds the tree and
 * hands its root to bind. bind looks up that single child and throws if it is absent.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belbedor.learn.R;

public final class CourseBannerShapeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.banner_img, the same id name CourseBannerItemBinding types as
   * AppCompatImageView; here the view must be a ShapeableImageView.
   */
  @NonNull
  public final ShapeableImageView bannerImg;

  private CourseBannerShapeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bannerImg) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseBannerShapeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseBannerShapeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.course_banner_shape_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseBannerShapeItemBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always leaves id at R.id.banner_img and the
    // message always names that id.
    missingId: {
      id = R.id.banner_img;
      ShapeableImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CourseBannerShapeItemBinding((ConstraintLayout) rootView, bannerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
