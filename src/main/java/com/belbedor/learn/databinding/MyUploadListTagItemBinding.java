/*
 * Wraps the my_upload_list_tag_item layout, whose binding holds only the LinearLayout root because
 * no child view is required by id. inflate builds the tree and bind just casts it.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbedor.learn.R;

public final class MyUploadListTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MyUploadListTagItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyUploadListTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUploadListTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_upload_list_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUploadListTagItemBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this check is what makes a null rootView throw here; the
    // cast alone would let null through and store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new MyUploadListTagItemBinding((LinearLayout) rootView);
  }
}
