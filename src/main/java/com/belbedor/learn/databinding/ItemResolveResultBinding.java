/*
 * Binds one inflated item_resolve_result row whose RelativeLayout root holds three ShapeTextViews:
 * content, copy and voice. Either inflate overload hands the new root to bind. bind finds the
 * three children in that order and throws a NullPointerException naming the first one absent, so a
 * returned binding always has all fields set.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class ItemResolveResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvCopy;

  @NonNull
  public final ShapeTextView tvVoice;

  private ItemResolveResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView tvContent, @NonNull ShapeTextView tvCopy,
      @NonNull ShapeTextView tvVoice) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResolveResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResolveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resolve_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResolveResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.tv_content;
      // Each of the three lookups must yield a ShapeTextView; a view of another class under the
      // same id throws ClassCastException at this assignment rather than being reported as
      // missing.
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      ShapeTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      ShapeTextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a missing child is reported
      // before a wrong root class would be.
      return new ItemResolveResultBinding((RelativeLayout) rootView, tvContent, tvCopy, tvVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
