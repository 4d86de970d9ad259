/*
 * Wraps the course_catalog_img_fragment layout, a ConstraintLayout root holding one RecyclerView
 * with id catalog_img, so callers reach that list through the catalogImg field instead of
 * searching by id. Both inflate overloads end in bind, which looks the child up and either builds
 * the binding or throws an exception naming the missing id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class CourseCatalogImgFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView catalogImg;

  private CourseCatalogImgFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView catalogImg) {
    this.rootView = rootView;
    this.catalogImg = catalogImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCatalogImgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCatalogImgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root and not the
    // parent. The parent is still passed so the root's layout_ attributes become layout params,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.course_catalog_img_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCatalogImgFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.catalog_img;
      RecyclerView catalogImg = ViewBindings.findChildViewById(rootView, id);
      if (catalogImg == null) {
        break missingId;
      }

      return new CourseCatalogImgFragmentBinding((ConstraintLayout) rootView, catalogImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
