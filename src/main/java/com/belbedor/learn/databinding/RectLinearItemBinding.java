/*
 * Inflates or wraps a layout holding two text views under a linear root and exposes them as typed
 * fields. Callers either use an inflate overload, which builds the view tree and hands its root to
 * bind, or call bind on a view they already have. bind resolves each child by ID once and stores
 * the references, so later access needs no further lookups.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class RectLinearItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rectParseBtn;

  @NonNull
  public final TextView rectParseView;

  private RectLinearItemBinding(@NonNull LinearLayout rootView, @NonNull TextView rectParseBtn,
      @NonNull TextView rectParseView) {
    this.rootView = rootView;
    this.rectParseBtn = rectParseBtn;
    this.rectParseView = rectParseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RectLinearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectLinearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. The returned view
    // is the item's own root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.rect_linear_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectLinearItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its ID below.
    int id;
    missingId: {
      id = R.id.rect_parse_btn;
      TextView rectParseBtn = ViewBindings.findChildViewById(rootView, id);
      if (rectParseBtn == null) {
        break missingId;
      }

      id = R.id.rect_parse_view;
      TextView rectParseView = ViewBindings.findChildViewById(rootView, id);
      if (rectParseView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // both children were found.
      return new RectLinearItemBinding((LinearLayout) rootView, rectParseBtn, rectParseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
