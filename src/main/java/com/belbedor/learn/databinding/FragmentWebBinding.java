/*
 * Gives typed access to the fragment_web layout: a LinearLayout root holding one WebView and two
 * TextViews. inflate builds the view tree from the layout resource and passes it to bind, and bind
 * returns an instance only when all three children are found by ID.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbedor.learn.R;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView webViewEmpty;

  @NonNull
  public final TextView webViewTitle;

  private FragmentWebBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull TextView webViewEmpty, @NonNull TextView webViewTitle) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewEmpty = webViewEmpty;
    this.webViewTitle = webViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout parameters from
    // parent without adding the view, so the addView below is the only attachment.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first missing
    // view; if web_view_empty is absent, web_view is found first and id is R.id.web_view_empty at
    // the throw.
    missingId: {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_empty;
      TextView webViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (webViewEmpty == null) {
        break missingId;
      }

      id = R.id.web_view_title;
      TextView webViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentWebBinding((LinearLayout) rootView, webView, webViewEmpty, webViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
