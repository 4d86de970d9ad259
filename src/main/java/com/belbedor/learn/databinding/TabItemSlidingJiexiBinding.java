/*
 * Binds the tab_item_sliding_jiexi layout: a ConstraintLayout root, exposed again as rlTabSliding,
 * with a ShapeTextView title and a ShapeView line. It reads the same two child ids as the other
 * sliding tab bindings, but a layout with a different root type cannot be bound through it. bind
 * casts the root first, then checks both children and throws on the first one missing.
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

public final class TabItemSlidingJiexiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rlTabSliding;

  @NonNull
  public final ShapeTextView tvTabSlidingTitle;

  @NonNull
  public final ShapeView vTabSlidingLine;

  private TabItemSlidingJiexiBinding(@NonNull ConstraintLayout rootView,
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
  public static TabItemSlidingJiexiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the ConstraintLayout root no LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemSlidingJiexiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that the returned view is the layout root. That
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_sliding_jiexi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemSlidingJiexiBinding bind(@NonNull View rootView) {
    // rlTabSliding and getRoot refer to one object. This cast runs first, so a wrong root type
    // fails before any missing-id check.
    ConstraintLayout rlTabSliding = (ConstraintLayout) rootView;

    int id;
    // Example: with the title present and v_tab_sliding_line absent, id ends as
    // R.id.v_tab_sliding_line and the exception names it.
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

      // Only reached with both children non-null, which keeps every public field non-null.
      return new TabItemSlidingJiexiBinding((ConstraintLayout) rootView, rlTabSliding,
          tvTabSlidingTitle, vTabSlidingLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
