/*
 * Binds the me_commonly_used_view layout, whose root is a ShapeLinearLayout holding a RecyclerView
 * with id commonly_used_rv. Callers get an instance through inflate, or call bind on a view tree
 * they already have. Either way the RecyclerView is located once and kept in a public final field.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;

public final class MeCommonlyUsedViewBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView commonlyUsedRv;

  private MeCommonlyUsedViewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView commonlyUsedRv) {
    this.rootView = rootView;
    this.commonlyUsedRv = commonlyUsedRv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeCommonlyUsedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeCommonlyUsedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; attaching is decided by the flag
    // below.
    android.view.View root = inflater.inflate(R.layout.me_commonly_used_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeCommonlyUsedViewBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.commonly_used_rv;
      RecyclerView commonlyUsedRv = rootView.findViewById(id);
      if (commonlyUsedRv == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ShapeLinearLayout; binding a view of another
      // type throws ClassCastException here, after the child lookup has succeeded.
      return new MeCommonlyUsedViewBinding((ShapeLinearLayout) rootView, commonlyUsedRv);
    }
    // Only a missing commonly_used_rv leads here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
