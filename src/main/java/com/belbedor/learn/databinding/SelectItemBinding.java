/*
 * Binds the select_item layout, a LinearLayout row holding a check box and a text view, and keeps
 * typed references to both. inflate builds the row and bind looks each child up by id. If either
 * child is missing, bind throws a NullPointerException carrying that id's resource name, so a
 * binding always has both views.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class SelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final AppCompatCheckBox tvSelectCheckbox;
  @NonNull
  public final AppCompatTextView tvSelectText;

  private SelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox tvSelectCheckbox, @NonNull AppCompatTextView tvSelectText) {
    this.rootView = rootView;
    this.tvSelectCheckbox = tvSelectCheckbox;
    this.tvSelectText = tvSelectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectItemBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing.
    int id;
    // Here id is assigned only on the failure path; the compiler accepts its use after the block
    // because each break is preceded by an assignment.
    missingId: {
      // If a view under this id exists but is not an AppCompatCheckBox, the assignment throws
      // ClassCastException instead of the missing-view error.
      AppCompatCheckBox tvSelectCheckbox = ViewBindings.findChildViewById(rootView, R.id.tv_select_checkbox);
      if (tvSelectCheckbox == null) {
        id = R.id.tv_select_checkbox;
        break missingId;
      }

      AppCompatTextView tvSelectText = ViewBindings.findChildViewById(rootView, R.id.tv_select_text);
      if (tvSelectText == null) {
        id = R.id.tv_select_text;
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new SelectItemBinding((LinearLayout) rootView, tvSelectCheckbox, tvSelectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
