/*
 * Binds a popup layout whose root is a shape linear layout holding five text views. inflate
 * creates the tree from resolve_statement_popup and passes it to bind. bind collects the five
 * views by ID and returns a binding whose public final fields reference them directly. If any ID
 * is absent, the binding is not created and the caller gets an exception naming that ID instead.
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

public final class ResolveStatementPopupBinding implements ViewBinding {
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

  private ResolveStatementPopupBinding(@NonNull ShapeLinearLayout rootView,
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
  public static ResolveStatementPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the no-parent case: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResolveStatementPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the call returns the popup's own root view. With true it
    // would return parent, which bind would then treat as the root.
    View root = inflater.inflate(R.layout.resolve_statement_popup, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResolveStatementPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its ID below.
    int id;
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

      // Lookups follow declaration order. If both tv_pop_copy and tv_pop_jiexi are missing, the
      // message names tv_pop_copy, the first one checked.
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

      return new ResolveStatementPopupBinding((ShapeLinearLayout) rootView, tvPopBiji,
          tvPopBijilist, tvPopCopy, tvPopJiexi, tvPopShoucang);
    }
    // Turns the stored ID into its resource name. An ID the resources do not know would raise
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
