/*
 * Binds the listen_text_collect_fragment layout to its two children, a SlidingTabLayout and a
 * NestedViewPager, under a LinearLayout root. inflate creates the tree, attaches it to a parent
 * only when asked, and hands the root to bind. bind finds both ids or throws naming the one that
 * is missing.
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

public final class ListenTextCollectFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout listenTextCollectTab;

  @NonNull
  public final NestedViewPager listenTextCollectVp;

  /**
   * Private, so bind is the only way to build a binding and both fields are known to be non-null.
   */
  private ListenTextCollectFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout listenTextCollectTab,
      @NonNull NestedViewPager listenTextCollectVp) {
    this.rootView = rootView;
    this.listenTextCollectTab = listenTextCollectTab;
    this.listenTextCollectVp = listenTextCollectVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenTextCollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenTextCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root comes back; if attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.listen_text_collect_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenTextCollectFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The tab lookup runs first, so if both ids are absent the error names
    // listen_text_collect_tab. id holds whichever lookup broke out.
    missingId: {
      id = R.id.listen_text_collect_tab;
      SlidingTabLayout listenTextCollectTab = ViewBindings.findChildViewById(rootView, id);
      if (listenTextCollectTab == null) {
        break missingId;
      }

      id = R.id.listen_text_collect_vp;
      NestedViewPager listenTextCollectVp = ViewBindings.findChildViewById(rootView, id);
      if (listenTextCollectVp == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and is reached only after both children are found; any
      // other root class throws ClassCastException.
      return new ListenTextCollectFragmentBinding((LinearLayout) rootView, listenTextCollectTab,
          listenTextCollectVp);
    }
    // getResourceName expands id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
