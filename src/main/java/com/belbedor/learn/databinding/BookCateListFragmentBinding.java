/*
 * Binds the book_cate_list_fragment layout, a LinearLayout holding a sliding tab strip and a
 * nested view pager, to typed fields. inflate passes the new tree to bind. bind requires both
 * children and reports the first missing one by resource name.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.SlidingTabLayout;
import com.belbedor.widget.layout.NestedViewPager;

public final class BookCateListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final NestedViewPager vpPager;

  private BookCateListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull NestedViewPager vpPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCateListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookCateListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent supplies only layout params; the addView call
    // below attaches the view when requested.
    View root = inflater.inflate(R.layout.book_cate_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCateListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tab layout is looked up before the pager, so if both are absent the error names
      // tab_layout.
      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      NestedViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Both children were found; the cast requires the layout root to be a LinearLayout.
      return new BookCateListFragmentBinding((LinearLayout) rootView, tabLayout, vpPager);
    }
    // Resolves the ID of the failed lookup to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
