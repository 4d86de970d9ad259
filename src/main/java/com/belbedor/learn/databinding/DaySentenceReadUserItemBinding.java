/*
 * Binds the day_sentence_read_user_item layout, whose root is a ShapeRelativeLayout, to an object
 * exposing one child ImageView and the root itself as daySentenceReadUserView. bind looks up the
 * icon by ID, throws naming that ID if it is missing, and otherwise casts the root and builds the
 * object.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.belbedor.learn.R;

public final class DaySentenceReadUserItemBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ImageView daySentenceReadUserIcon;

  /**
   * Set from the root in bind, not from a lookup, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ShapeRelativeLayout daySentenceReadUserView;

  private DaySentenceReadUserItemBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ImageView daySentenceReadUserIcon,
      @NonNull ShapeRelativeLayout daySentenceReadUserView) {
    this.rootView = rootView;
    this.daySentenceReadUserIcon = daySentenceReadUserIcon;
    this.daySentenceReadUserView = daySentenceReadUserView;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaySentenceReadUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaySentenceReadUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts to
    // ShapeRelativeLayout.
    View root = inflater.inflate(R.layout.day_sentence_read_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaySentenceReadUserItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the icon can trigger the break, so the sole ID this binding can ever report missing is
    // day_sentence_read_user_icon.
    missingId: {
      id = R.id.day_sentence_read_user_icon;
      ImageView daySentenceReadUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceReadUserIcon == null) {
        break missingId;
      }

      // The root's type is checked only by this cast; a layout whose root is another class throws
      // ClassCastException here, not the missing-view exception.
      ShapeRelativeLayout daySentenceReadUserView = (ShapeRelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as daySentenceReadUserView, so both
      // fields end up holding the same view.
      return new DaySentenceReadUserItemBinding((ShapeRelativeLayout) rootView,
          daySentenceReadUserIcon, daySentenceReadUserView);
    }
    // Reached only when the icon lookup fails, so the message names day_sentence_read_user_icon in
    // its "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
