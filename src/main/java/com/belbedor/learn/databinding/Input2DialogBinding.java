/*
 * Wraps the input2_dialog layout, whose root is itself a RegexEditText, so there are no children
 * to look up. bind checks for null, casts the view, and keeps that single object as both the root
 * and tvInputMessage.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbedor.learn.R;
import com.belbedor.widget.view.RegexEditText;

public final class Input2DialogBinding implements ViewBinding {
  @NonNull
  private final RegexEditText rootView;

  @NonNull
  public final RegexEditText tvInputMessage;

  private Input2DialogBinding(@NonNull RegexEditText rootView,
      @NonNull RegexEditText tvInputMessage) {
    this.rootView = rootView;
    this.tvInputMessage = tvInputMessage;
  }

  @Override
  @NonNull
  public RegexEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static Input2DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Input2DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input2_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Input2DialogBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so this check supplies an explicit
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id is consulted: any RegexEditText passes, and any other view class throws
    // ClassCastException here.
    RegexEditText tvInputMessage = (RegexEditText) rootView;

    return new Input2DialogBinding((RegexEditText) rootView, tvInputMessage);
  }
}
