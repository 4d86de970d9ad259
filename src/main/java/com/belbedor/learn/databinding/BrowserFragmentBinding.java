/*
 * Binds the browser_fragment layout, whose root is a StatusLayout containing a SmartRefreshLayout
 * and a BrowserView. bind reuses the root view as hlBrowserHint, so only two IDs are searched.
 * inflate builds the layout and goes through the same bind path.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;
import com.belbedor.learn.widget.BrowserView;
import com.belbedor.learn.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BrowserFragmentBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  /**
   * Same object as rootView, not a separate child: bind assigns it by casting the root, so
   * getRoot() == hlBrowserHint holds.
   */
  @NonNull
  public final StatusLayout hlBrowserHint;

  @NonNull
  public final SmartRefreshLayout slBrowserRefresh;

  @NonNull
  public final BrowserView wvBrowserView;

  private BrowserFragmentBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout hlBrowserHint, @NonNull SmartRefreshLayout slBrowserRefresh,
      @NonNull BrowserView wvBrowserView) {
    this.rootView = rootView;
    this.hlBrowserHint = hlBrowserHint;
    this.slBrowserRefresh = slBrowserRefresh;
    this.wvBrowserView = wvBrowserView;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.browser_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // hl_browser_hint is not looked up because it is the root itself; id is not set here, so the
      // first value it can carry into the exception is R.id.sl_browser_refresh.
      StatusLayout hlBrowserHint = (StatusLayout) rootView;

      id = R.id.sl_browser_refresh;
      SmartRefreshLayout slBrowserRefresh = ViewBindings.findChildViewById(rootView, id);
      if (slBrowserRefresh == null) {
        break missingId;
      }

      id = R.id.wv_browser_view;
      BrowserView wvBrowserView = ViewBindings.findChildViewById(rootView, id);
      if (wvBrowserView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as hlBrowserHint.
      return new BrowserFragmentBinding((StatusLayout) rootView, hlBrowserHint, slBrowserRefresh,
          wvBrowserView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
