/*
 * Binds the item_flexbox layout to typed fields: inflate builds the view tree, then bind finds the
 * bubbleView and tv_tag_y text views by id and keeps them with the LinearLayout root. Both lookups
 * are required. The first id that finds no view makes bind throw a NullPointerException naming
 * that id's resource, so a returned binding never holds a null view.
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

import com.belbedor.learn.R;

public final class ItemFlexboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bubbleView;

  @NonNull
  public final TextView tvTagY;

  private ItemFlexboxBinding(@NonNull LinearLayout rootView, @NonNull TextView bubbleView,
                             @NonNull TextView tvTagY) {
    this.rootView = rootView;
    this.bubbleView = bubbleView;
    this.tvTagY = tvTagY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_flexbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bubbleView;
      TextView bubbleView = rootView.findViewById(id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.tv_tag_y;
      TextView tvTagY = rootView.findViewById(id);
      if (tvTagY == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemFlexboxBinding((LinearLayout) rootView, bubbleView, tvTagY);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
