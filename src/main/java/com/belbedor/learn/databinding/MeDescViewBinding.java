/*
 * Binds the me_desc_view layout, which has a ConstraintLayout root and a single required text
 * view; inflate creates the tree, and bind looks up me_desc_tv and throws NullPointerException if
 * it is absent.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class MeDescViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView meDescTv;

  /**
   * Private, so bind is the only way to get an instance, and bind passes meDescTv only after
   * checking that it is non-null.
   */
  private MeDescViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView meDescTv) {
    this.rootView = rootView;
    this.meDescTv = meDescTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeDescViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeDescViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.me_desc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeDescViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.me_desc_tv;
      TextView meDescTv = ViewBindings.findChildViewById(rootView, id);
      if (meDescTv == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new MeDescViewBinding((ConstraintLayout) rootView, meDescTv);
    }
    // The message names the full id, e.g. "com.belbedor.learn:id/me_desc_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
