/*
 * Holds typed references into the R.layout.tag_item_design view tree: the root layout and its
 * title text view. Both inflate overloads end in bind, which finds and checks the title once;
 * callers then read the public fields and use getRoot as the item's view.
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

/**
 * 菜单item 定制
 */
public final class TagItemDesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind casts the root itself, so this field and rootView are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlTabDesign;

  @NonNull
  public final ShapeTextView tvTabDesignTitle;

  private TagItemDesignBinding(@NonNull RelativeLayout rootView,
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
  public static TagItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; with attachToRoot false
    // it returns the new root, which is the view bind needs. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.tag_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagItemDesignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    RelativeLayout rlTabDesign = (RelativeLayout) rootView;

    // A missing title id fails here with its resource name, so a layout edit that drops the id
    // shows up at bind time.
    ShapeTextView tvTabDesignTitle = ViewBindings.findChildViewById(rootView, R.id.tv_tab_design_title);
    if (tvTabDesignTitle == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_tab_design_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TagItemDesignBinding((RelativeLayout) rootView, rlTabDesign, tvTabDesignTitle);
  }
}
