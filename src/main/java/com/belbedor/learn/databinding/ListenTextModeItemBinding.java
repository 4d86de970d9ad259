/*
 * Wraps the listen_text_mode_item layout in typed fields. The inflate overloads build the tree
 * from that layout and pass its root to bind. bind finds five child views by id. It then treats
 * the root itself as one more view before building the instance. Because the root fills two
 * fields, only the five id lookups can make bind fail.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.belbedor.learn.R;

public final class ListenTextModeItemBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final TextView listenTextModeDesc;

  @NonNull
  public final ShapeableImageView listenTextModeImage;

  @NonNull
  public final TextView listenTextModeTag;

  @NonNull
  public final ShapeLinearLayout listenTextModeTextView;

  @NonNull
  public final TextView listenTextModeTitle;

  /**
   * Holds the same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ShapeRelativeLayout listenTextModeView;

  private ListenTextModeItemBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull TextView listenTextModeDesc, @NonNull ShapeableImageView listenTextModeImage,
      @NonNull TextView listenTextModeTag, @NonNull ShapeLinearLayout listenTextModeTextView,
      @NonNull TextView listenTextModeTitle, @NonNull ShapeRelativeLayout listenTextModeView) {
    this.rootView = rootView;
    this.listenTextModeDesc = listenTextModeDesc;
    this.listenTextModeImage = listenTextModeImage;
    this.listenTextModeTag = listenTextModeTag;
    this.listenTextModeTextView = listenTextModeTextView;
    this.listenTextModeTitle = listenTextModeTitle;
    this.listenTextModeView = listenTextModeView;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenTextModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The result has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenTextModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It happens through addView below, so a non-null
    // parent only supplies layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.listen_text_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenTextModeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: desc, image, tag, text view, title. The first null one breaks
    // out with id still set to that view's id, so the error names it.
    missingId: {
      id = R.id.listen_text_mode_desc;
      TextView listenTextModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (listenTextModeDesc == null) {
        break missingId;
      }

      id = R.id.listen_text_mode_image;
      ShapeableImageView listenTextModeImage = ViewBindings.findChildViewById(rootView, id);
      if (listenTextModeImage == null) {
        break missingId;
      }

      id = R.id.listen_text_mode_tag;
      TextView listenTextModeTag = ViewBindings.findChildViewById(rootView, id);
      if (listenTextModeTag == null) {
        break missingId;
      }

      id = R.id.listen_text_mode_text_view;
      ShapeLinearLayout listenTextModeTextView = ViewBindings.findChildViewById(rootView, id);
      if (listenTextModeTextView == null) {
        break missingId;
      }

      id = R.id.listen_text_mode_title;
      TextView listenTextModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenTextModeTitle == null) {
        break missingId;
      }

      // The root is used directly instead of being found by id. The cast throws ClassCastException
      // if the given view is not a ShapeRelativeLayout.
      ShapeRelativeLayout listenTextModeView = (ShapeRelativeLayout) rootView;

      return new ListenTextModeItemBinding((ShapeRelativeLayout) rootView, listenTextModeDesc,
          listenTextModeImage, listenTextModeTag, listenTextModeTextView, listenTextModeTitle,
          listenTextModeView);
    }
    // getResourceName maps the failing id to its full resource name, so the NullPointerException
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
