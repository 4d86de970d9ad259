/*
 * Binds the bookshelf_fragment layout, a LinearLayout root holding a LinearLayout, a RecyclerView,
 * a TextView and a NestedViewPager. inflate builds the layout and hands its root to bind, which
 * resolves all four children by ID before the private constructor stores them. Callers therefore
 * get either a complete binding or an exception.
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
import com.belbedor.widget.layout.NestedViewPager;

public final class BookshelfFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBookshelfTab;

  @NonNull
  public final RecyclerView rvBookshelfTab;

  @NonNull
  public final TextView tvBookshelfTime;

  @NonNull
  public final NestedViewPager vpBookshelfPager;

  private BookshelfFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBookshelfTab, @NonNull RecyclerView rvBookshelfTab,
      @NonNull TextView tvBookshelfTime, @NonNull NestedViewPager vpBookshelfPager) {
    this.rootView = rootView;
    this.llBookshelfTab = llBookshelfTab;
    this.rvBookshelfTab = rvBookshelfTab;
    this.tvBookshelfTime = tvBookshelfTime;
    this.vpBookshelfPager = vpBookshelfPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookshelfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets the root's XML layout parameters be
    // created for that parent type before it is added.
    View root = inflater.inflate(R.layout.bookshelf_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookshelfFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, so when several views are absent only
    // the earliest is reported, starting with ll_bookshelf_tab.
    missingId: {
      id = R.id.ll_bookshelf_tab;
      LinearLayout llBookshelfTab = ViewBindings.findChildViewById(rootView, id);
      if (llBookshelfTab == null) {
        break missingId;
      }

      id = R.id.rv_bookshelf_tab;
      RecyclerView rvBookshelfTab = ViewBindings.findChildViewById(rootView, id);
      if (rvBookshelfTab == null) {
        break missingId;
      }

      id = R.id.tv_bookshelf_time;
      TextView tvBookshelfTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookshelfTime == null) {
        break missingId;
      }

      id = R.id.vp_bookshelf_pager;
      NestedViewPager vpBookshelfPager = ViewBindings.findChildViewById(rootView, id);
      if (vpBookshelfPager == null) {
        break missingId;
      }

      return new BookshelfFragmentBinding((LinearLayout) rootView, llBookshelfTab, rvBookshelfTab,
          tvBookshelfTime, vpBookshelfPager);
    }
    // getResourceName gives the package:type/entry form, so the message ends in, say,
    // id/rv_bookshelf_tab rather than a raw int; the label and this local can share the name
    // missingId because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
