/*
 * Gives typed access to the course_banner_item layout, whose root must be a ConstraintLayout. The
 * layout holds an image, an end-time text, a ShapeLinearLayout and a ShapeButton, the last two
 * from the com.hjq.shape library. inflate builds the tree and passes its root to bind, which looks
 * up all four by id. bind constructs the binding only if every lookup succeeds, and otherwise
 * throws, naming the first missing id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.belbedor.learn.R;

public final class CourseBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView here; CourseBannerShapeItemBinding uses the same id name
   * banner_img with a different type, and each binding depends only on its own layout.
   */
  @NonNull
  public final AppCompatImageView bannerImg;

  @NonNull
  public final TextView endtime;

  /**
   * ShapeLinearLayout found under R.id.have_open; like every other field it is required, so bind
   * fails if that id is missing.
   */
  @NonNull
  public final ShapeLinearLayout haveOpen;

  @NonNull
  public final ShapeButton openBtn;

  private CourseBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerImg, @NonNull TextView endtime,
      @NonNull ShapeLinearLayout haveOpen, @NonNull ShapeButton openBtn) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.endtime = endtime;
    this.haveOpen = haveOpen;
    this.openBtn = openBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the ConstraintLayout root; parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.course_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseBannerItemBinding bind(@NonNull View rootView) {
    // Carries the last attempted id out of the labelled block for the error message.
    int id;
    // Order is banner_img, endtime, have_open, open_btn. Example: if only open_btn is missing,
    // three lookups succeed and id is left at R.id.open_btn when the block is exited.
    missingId: {
      id = R.id.banner_img;
      AppCompatImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.endtime;
      TextView endtime = ViewBindings.findChildViewById(rootView, id);
      if (endtime == null) {
        break missingId;
      }

      id = R.id.have_open;
      ShapeLinearLayout haveOpen = ViewBindings.findChildViewById(rootView, id);
      if (haveOpen == null) {
        break missingId;
      }

      id = R.id.open_btn;
      ShapeButton openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      // Runs only when all four views were found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CourseBannerItemBinding((ConstraintLayout) rootView, bannerImg, endtime, haveOpen,
          openBtn);
    }
    // getResourceName converts the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
