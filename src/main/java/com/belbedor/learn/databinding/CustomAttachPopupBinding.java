/*
 * Binds the five TextViews of the custom_attach_popup layout to final fields. inflate builds the
 * layout and hands its root to bind. bind finds each id beneath the root in field order and builds
 * the object only if none is missing; otherwise it throws a NullPointerException naming the first
 * absent id. Unlike the LinearLayout roots of the other bindings here, this root is a
 * ShapeLinearLayout, and getRoot returns it with that type.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class CustomAttachPopupBinding implements ViewBinding {
  /**
   * Declared as ShapeLinearLayout so getRoot can return that type; the cast in bind enforces it.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvPopBiji;

  @NonNull
  public final TextView tvPopBijilist;

  @NonNull
  public final TextView tvPopCopy;

  @NonNull
  public final TextView tvPopJiexi;

  @NonNull
  public final TextView tvPopShoucang;

  private CustomAttachPopupBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvPopBiji, @NonNull TextView tvPopBijilist, @NonNull TextView tvPopCopy,
      @NonNull TextView tvPopJiexi, @NonNull TextView tvPopShoucang) {
    this.rootView = rootView;
    this.tvPopBiji = tvPopBiji;
    this.tvPopBijilist = tvPopBijilist;
    this.tvPopCopy = tvPopCopy;
    this.tvPopJiexi = tvPopJiexi;
    this.tvPopShoucang = tvPopShoucang;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAttachPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAttachPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the popup's own root for bind; when requested, attaching to
    // parent happens by hand afterwards.
    View root = inflater.inflate(R.layout.custom_attach_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAttachPopupBinding bind(@NonNull View rootView) {
    // On the first missing view, id is left holding that view's id.
    int id;
    // If tv_pop_copy and tv_pop_shoucang are both missing, the third check breaks first and the
    // message names tv_pop_copy.
    missingId: {
      id = R.id.tv_pop_biji;
      TextView tvPopBiji = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBiji == null) {
        break missingId;
      }

      id = R.id.tv_pop_bijilist;
      TextView tvPopBijilist = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBijilist == null) {
        break missingId;
      }

      id = R.id.tv_pop_copy;
      TextView tvPopCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvPopCopy == null) {
        break missingId;
      }

      id = R.id.tv_pop_jiexi;
      TextView tvPopJiexi = ViewBindings.findChildViewById(rootView, id);
      if (tvPopJiexi == null) {
        break missingId;
      }

      id = R.id.tv_pop_shoucang;
      TextView tvPopShoucang = ViewBindings.findChildViewById(rootView, id);
      if (tvPopShoucang == null) {
        break missingId;
      }

      // Reached only when all five TextViews were found; a root of another class fails this cast
      // with ClassCastException.
      return new CustomAttachPopupBinding((ShapeLinearLayout) rootView, tvPopBiji, tvPopBijilist,
          tvPopCopy, tvPopJiexi, tvPopShoucang);
    }
    // Turns the leftover id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
