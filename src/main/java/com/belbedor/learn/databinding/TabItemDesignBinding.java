/*
 * Binds the tab_item_design layout, whose RelativeLayout root is exposed twice, as getRoot and as
 * rlTabDesign, along with one ShapeTextView title child. bind casts the root first, then makes a
 * single lookup and throws if the title is missing.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

public final class TabItemDesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTabDesign;

  @NonNull
  public final ShapeTextView tvTabDesignTitle;

  private TabItemDesignBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTabDesign, @NonNull ShapeTextView tvTabDesignTitle) {
    this.rootView = rootView;
    this.rlTabDesign = rlTabDesign;
    this.tvTabDesignTitle = tvTabDesignTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the RelativeLayout root without LayoutParams from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent even when not attaching lets the inflater build the root's LayoutParams
    // for that parent's type.
    View root = inflater.inflate(R.layout.tab_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemDesignBinding bind(@NonNull View rootView) {
    // rlTabDesign is the root itself, not a looked-up child. A root that is not a RelativeLayout
    // fails here, before the title is checked.
    RelativeLayout rlTabDesign = (RelativeLayout) rootView;

    // With only one required child, the id constant is used directly instead of a labeled block
    // and a tracked id variable.
    ShapeTextView tvTabDesignTitle = ViewBindings.findChildViewById(rootView, R.id.tv_tab_design_title);
    if (tvTabDesignTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_tab_design_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TabItemDesignBinding((RelativeLayout) rootView, rlTabDesign, tvTabDesignTitle);
  }
}
