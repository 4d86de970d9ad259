/*
 * Holds typed references to the FrameLayout root of the status_fragment layout and to its two
 * required children, a SmartRefreshLayout and a WrapRecyclerView. Both inflate overloads end in
 * bind, which looks up each child by id. It either returns a binding with every field set or
 * throws, so a binding never holds a null view.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.belbedor.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class StatusFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  @NonNull
  public final WrapRecyclerView rvStatusList;

  private StatusFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout rlStatusRefresh, @NonNull WrapRecyclerView rvStatusList) {
    this.rootView = rootView;
    this.rlStatusRefresh = rlStatusRefresh;
    this.rvStatusList = rvStatusList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left off here, so the inflater returns the layout root rather than the
    // parent. Attaching by hand below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when the block is left early it still holds the id
    // that was not found. The String below can share the label's name because labels live in a
    // separate namespace.
    missingId: {
      id = R.id.rl_status_refresh;
      SmartRefreshLayout rlStatusRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusRefresh == null) {
        break missingId;
      }

      id = R.id.rv_status_list;
      WrapRecyclerView rvStatusList = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new StatusFragmentBinding((FrameLayout) rootView, rlStatusRefresh, rvStatusList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
