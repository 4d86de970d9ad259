/*
 * Binds a layout rooted at a LinearLayout holding two SmartRefreshLayouts, two RecyclerViews and a
 * LinearLayout. Every inflate path ends in bind, which finds the five children by ID in
 * declaration order and throws a NullPointerException naming the first missing one.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PurchasedChapterListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two fields share the SmartRefreshLayout type and two share RecyclerView, so callers must pick
   * by field name; the types alone do not tell them apart.
   */
  @NonNull
  public final SmartRefreshLayout bookRefreshVew;

  @NonNull
  public final LinearLayout listDataEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tabLinearRv;

  private PurchasedChapterListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout bookRefreshVew, @NonNull LinearLayout listDataEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView tabLinearRv) {
    this.rootView = rootView;
    this.bookRefreshVew = bookRefreshVew;
    this.listDataEmpty = listDataEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLinearRv = tabLinearRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedChapterListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedChapterListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchased_chapter_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedChapterListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The first lookup sets id before any break is possible. Example: if book_refresh_vew and
    // list_data_empty resolve but recycler_view does not, id equals recycler_view at the break,
    // and refreshLayout and tab_linear_rv are never checked.
    missingId: {
      id = R.id.book_refresh_vew;
      SmartRefreshLayout bookRefreshVew = ViewBindings.findChildViewById(rootView, id);
      if (bookRefreshVew == null) {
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

      // The lookup returns the first descendant with this ID that the search reaches, so a layout
      // that reuses an ID binds only one of those views.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_linear_rv;
      RecyclerView tabLinearRv = ViewBindings.findChildViewById(rootView, id);
      if (tabLinearRv == null) {
        break missingId;
      }

      return new PurchasedChapterListFragmentBinding((LinearLayout) rootView, bookRefreshVew,
          listDataEmpty, recyclerView, refreshLayout, tabLinearRv);
    }
    // getResourceName turns the integer ID into its package:type/name form, so the error message
    // identifies the view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
