/*
 * Binds the tab_item_sliding layout: a LinearLayout root, also exposed as rlTabSliding, a
 * ShapeTextView title and a ShapeView line. The Jiexi and Video sliding bindings use the same
 * field names and ids but have ConstraintLayout roots. They share no type beyond ViewBinding, so
 * code handling them must name the concrete class. bind casts the root, then looks up the two
 * children in order.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.belbedor.learn.R;

public final class TabItemSlidingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlTabSliding;

  @NonNull
  public final ShapeTextView tvTabSlidingTitle;

  @NonNull
  public final ShapeView vTabSlidingLine;

  private TabItemSlidingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlTabSliding, @NonNull ShapeTextView tvTabSlidingTitle,
      @NonNull ShapeView vTabSlidingLine) {
    this.rootView = rootView;
    this.rlTabSliding = rlTabSliding;
    this.tvTabSlidingTitle = tvTabSlidingTitle;
    this.vTabSlidingLine = vTabSlidingLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the LinearLayout root receives no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root; attaching with a null parent would
    // throw at addView.
    View root = inflater.inflate(R.layout.tab_item_sliding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemSlidingBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a non-LinearLayout root fails with ClassCastException
    // even if both children are present.
    LinearLayout rlTabSliding = (LinearLayout) rootView;

    int id;
    // If tv_tab_sliding_title is missing, the block exits at once with id equal to
    // R.id.tv_tab_sliding_title, and the line lookup never runs.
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

      return new TabItemSlidingBinding((LinearLayout) rootView, rlTabSliding, tvTabSlidingTitle,
          vTabSlidingLine);
    }
    // The message carries the resource name of the id stored at the moment the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
