/*
 * Holds the two TextView rows of a list item inside a LinearLayout root, one binding per inflated
 * item view. bind resolves both rows by ID and returns only when both exist; otherwise it throws,
 * naming the first absent one.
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

public final class VideoDlnaDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listviewItemLineOne;

  @NonNull
  public final TextView listviewItemLineTwo;

  private VideoDlnaDeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listviewItemLineOne, @NonNull TextView listviewItemLineTwo) {
    this.rootView = rootView;
    this.listviewItemLineOne = listviewItemLineOne;
    this.listviewItemLineTwo = listviewItemLineTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDlnaDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params, so the
    // root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDlnaDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_dlna_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDlnaDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Line one is checked before line two, so if both are missing the message names
      // listview_item_line_one.
      id = R.id.listview_item_line_one;
      TextView listviewItemLineOne = ViewBindings.findChildViewById(rootView, id);
      if (listviewItemLineOne == null) {
        break missingId;
      }

      id = R.id.listview_item_line_two;
      TextView listviewItemLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (listviewItemLineTwo == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a LinearLayout; a different root type
      // throws ClassCastException here.
      return new VideoDlnaDeviceItemBinding((LinearLayout) rootView, listviewItemLineOne,
          listviewItemLineTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
