/*
 * Wraps the course_detail_img layout, a ConstraintLayout root holding one AppCompatImageView with
 * id course_detail_iv. inflate builds the tree unattached, optionally adds it to the parent, and
 * calls bind. bind finds the image child or throws a NullPointerException naming its resource.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class CourseDetailImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView courseDetailIv;

  private CourseDetailImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView courseDetailIv) {
    this.rootView = rootView;
    this.courseDetailIv = courseDetailIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_detail_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.course_detail_iv;
      // The lookup searches the root's descendants. A view with this id whose class is not an
      // AppCompatImageView throws ClassCastException on assignment instead of returning null.
      AppCompatImageView courseDetailIv = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailIv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout root must be a ConstraintLayout.
      return new CourseDetailImgBinding((ConstraintLayout) rootView, courseDetailIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
