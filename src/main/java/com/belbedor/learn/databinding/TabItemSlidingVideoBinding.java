/*
 * Binds the tab_item_sliding_video layout, which has the same shape as the Jiexi sliding binding:
 * a ConstraintLayout root, also exposed as rlTabSliding, with a ShapeTextView title and a
 * ShapeView line under the same ids. bind casts the root, looks up the title and then the line,
 * and throws with the resource name of the first id that yields null.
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

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.belbedor.learn.R;

public final class TabItemSlidingVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rlTabSliding;

  @NonNull
  public final ShapeTextView tvTabSlidingTitle;

  @NonNull
  public final ShapeView vTabSlidingLine;

  private TabItemSlidingVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlTabSliding, @NonNull ShapeTextView tvTabSlidingTitle,
      @NonNull ShapeView vTabSlidingLine) {
    this.rootView = rootView;
    this.rlTabSliding = rlTabSliding;
    this.tvTabSlidingTitle = tvTabSlidingTitle;
    this.vTabSlidingLine = vTabSlidingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemSlidingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemSlidingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the call returns the root that bind expects. The parent is
    // still passed so the inflater can build fitting LayoutParams.
    View root = inflater.inflate(R.layout.tab_item_sliding_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemSlidingVideoBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException here, before either child is
    // looked up.
    ConstraintLayout rlTabSliding = (ConstraintLayout) rootView;

    int id;
    // The two lookups run in order, and a null result breaks out with id naming the missing view.
    // Example: no title means id is R.id.tv_tab_sliding_title and the line lookup is skipped.
    missingId: {
      id = R.id.tv_tab_sliding_title;
      ShapeTextView tvTabSlidingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSlidingTitle == null) {
        break missingId;
      }

      id = R.id.v_tab_sliding_line;
      ShapeView vTabSlidingLine = ViewBindings.findChildViewById(rootView, id);
      if (vTabSlidingLine == null) {
        break missingId;
      }

      return new TabItemSlidingVideoBinding((ConstraintLayout) rootView, rlTabSliding,
          tvTabSlidingTitle, vTabSlidingLine);
    }
    // The exception is a NullPointerException, so callers catching other exception types will not
    // intercept a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
