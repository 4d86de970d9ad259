/*
 * Binds the book_chapter_list_fragment layout: a LinearLayout root with a refresh-button text, an
 * empty-state LinearLayout, a RecyclerView and a SmartRefreshLayout. inflate and bind share one
 * path. bind requires all four children and throws a NullPointerException that names the first one
 * missing.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BookChapterListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catalogRefreshBtn;

  /**
   * Held alongside recyclerView as a separate view; the binding itself never changes the
   * visibility of either.
   */
  @NonNull
  public final LinearLayout listDataEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private BookChapterListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView catalogRefreshBtn, @NonNull LinearLayout listDataEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.catalogRefreshBtn = catalogRefreshBtn;
    this.listDataEmpty = listDataEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookChapterListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookChapterListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only shapes the layout params; the view is attached by addView
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.book_chapter_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookChapterListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search order is catalog_refresh_btn, list_data_empty, recycler_view, then
      // refresh_layout; the first lookup that returns null ends the block with id still holding
      // its ID.
      id = R.id.catalog_refresh_btn;
      TextView catalogRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (catalogRefreshBtn == null) {
        break missingId;
      }

      id = R.id.list_data_empty;
      LinearLayout listDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listDataEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Only reached with all four children found; the root must be a LinearLayout for the cast to
      // succeed.
      return new BookChapterListFragmentBinding((LinearLayout) rootView, catalogRefreshBtn,
          listDataEmpty, recyclerView, refreshLayout);
    }
    // Resolves the ID left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
