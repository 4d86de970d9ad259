/*
 * Wraps the pop_zimu_adapter layout. inflate builds the tree, and bind finds an ImageView, an
 * inner LinearLayout and a TextView by id, then stores them with the LinearLayout root in final
 * fields. bind is the only route to the private constructor, so an instance exists only when all
 * three lookups succeed; otherwise bind throws, naming the first missing id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class PopZimuAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvList;

  private PopZimuAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivList,
      @NonNull LinearLayout llItem, @NonNull TextView tvList) {
    this.rootView = rootView;
    this.ivList = ivList;
    this.llItem = llItem;
    this.tvList = tvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopZimuAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopZimuAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only; attachToParent true then requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.pop_zimu_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopZimuAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup leaves id on that view and skips the rest. For example, with ll_item missing,
    // iv_list has passed, tv_list is never looked up, and the error names ll_item.
    missingId: {
      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.ll_item;
      // findChildViewById searches below the root, skipping the root itself, so llItem is a
      // different view from the root LinearLayout returned by getRoot.
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopZimuAdapterBinding((LinearLayout) rootView, ivList, llItem, tvList);
    }
    // The numeric id is resolved to its package:type/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
