/*
 * Holds typed references to the six child views of the zhangjielist_pop layout under a
 * ShapeLinearLayout root. inflate creates the layout and passes its root to bind. bind resolves
 * each child id in the order the fields are declared. It builds the binding only if all six are
 * found. Otherwise it throws a NullPointerException naming the first id that failed.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ZhangjielistPopBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  /**
   * This field's id is R.id.recyclerView. The lookup in bind uses that id, not recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SmartRefreshLayout, so the view found under smart_refresh_layout must be of that
   * class.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShunxu;

  @NonNull
  public final TextView tvZhangjieName;

  private ZhangjielistPopBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvShunxu, @NonNull TextView tvZhangjieName) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCancel = tvCancel;
    this.tvShunxu = tvShunxu;
    this.tvZhangjieName = tvZhangjieName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhangjielistPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhangjielistPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root parent's layout params
    // without attaching it. addView below attaches it when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.zhangjielist_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhangjielistPopBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Each step sets id before its lookup, so a break reports the exact view that failed. With
    // tv_cancel and tv_shunxu both missing, only tv_cancel is named, because it is looked up
    // first.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_shunxu;
      TextView tvShunxu = ViewBindings.findChildViewById(rootView, id);
      if (tvShunxu == null) {
        break missingId;
      }

      id = R.id.tv_zhangjie_name;
      TextView tvZhangjieName = ViewBindings.findChildViewById(rootView, id);
      if (tvZhangjieName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ShapeLinearLayout.
      return new ZhangjielistPopBinding((ShapeLinearLayout) rootView, ivRight, recyclerView,
          smartRefreshLayout, tvCancel, tvShunxu, tvZhangjieName);
    }
    // getResourceName turns the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
