/*
 * Wraps the course_catalog_video_item layout, a ConstraintLayout root holding two TextView
 * children, two ShapeTextView views and a plain View. inflate inflates the layout unattached,
 * optionally adds the root to the parent, and delegates to bind. bind resolves the children by id
 * in order and throws on the first one missing.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class CourseCatalogVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView catalogTitle;

  @NonNull
  public final ConstraintLayout clCatalgoItem;

  @NonNull
  public final ShapeTextView proportion;

  @NonNull
  public final TextView timeCount;

  @NonNull
  public final ShapeTextView tryLearn;

  @NonNull
  public final View viewLine;

  private CourseCatalogVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView catalogTitle, @NonNull ConstraintLayout clCatalgoItem,
      @NonNull ShapeTextView proportion, @NonNull TextView timeCount,
      @NonNull ShapeTextView tryLearn, @NonNull View viewLine) {
    this.rootView = rootView;
    this.catalogTitle = catalogTitle;
    this.clCatalgoItem = clCatalgoItem;
    this.proportion = proportion;
    this.timeCount = timeCount;
    this.tryLearn = tryLearn;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCatalogVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCatalogVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_catalog_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCatalogVideoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each search so that a break leaves it naming the failing child, whose
    // resource name is built below.
    missingId: {
      id = R.id.catalog_title;
      TextView catalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogTitle == null) {
        break missingId;
      }

      // There is no lookup for clCatalgoItem because it is the root cast to ConstraintLayout, so
      // getRoot() and clCatalgoItem return the same object.
      ConstraintLayout clCatalgoItem = (ConstraintLayout) rootView;

      id = R.id.proportion;
      ShapeTextView proportion = ViewBindings.findChildViewById(rootView, id);
      if (proportion == null) {
        break missingId;
      }

      id = R.id.time_count;
      TextView timeCount = ViewBindings.findChildViewById(rootView, id);
      if (timeCount == null) {
        break missingId;
      }

      id = R.id.try_learn;
      ShapeTextView tryLearn = ViewBindings.findChildViewById(rootView, id);
      if (tryLearn == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as View, so any widget class with id view_line passes. The other lookups
      // assign to narrower types and throw ClassCastException if the layout declares an unrelated
      // class for that id.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CourseCatalogVideoItemBinding((ConstraintLayout) rootView, catalogTitle,
          clCatalgoItem, proportion, timeCount, tryLearn, viewLine);
    }
    // getResourceName yields the full name in package:type/entry form. A missing try_learn, for
    // example, produces the message "Missing required view with ID:
    // com.belbedor.learn:id/try_learn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
