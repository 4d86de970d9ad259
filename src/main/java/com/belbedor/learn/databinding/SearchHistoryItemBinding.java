/*
 * Binds the search_history_item layout, whose root is itself the ShapeTextView that shows the
 * entry, so the class holds one view under two references. inflate builds the tree and bind only
 * casts the root, with no child lookups.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

// 历史搜索的 Item
public final class SearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;
  // 内容
  @NonNull
  public final ShapeTextView tvContent;

  private SearchHistoryItemBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with an
    // explicit NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content view is the root itself; a root of any other class throws ClassCastException.
    ShapeTextView tvContent = (ShapeTextView) rootView;

    return new SearchHistoryItemBinding((ShapeTextView) rootView, tvContent);
  }
}
