/*
 * Wraps an inflated listener_title_view layout in an object that holds typed references to its
 * root LinearLayout and two TextViews. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each child by id once, so callers read the public fields instead of
 * repeating findViewById. bind throws if a required child is absent, so a returned instance has
 * every field set.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbedor.learn.R;

public final class ListenerTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listenerTitleCount;

  @NonNull
  public final TextView listenerTitleText;

  /**
   * Same object as rootView: the layout's root is this LinearLayout, so bind reuses the root
   * instead of searching for it.
   */
  @NonNull
  public final LinearLayout llListenerTitle;

  private ListenerTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listenerTitleCount, @NonNull TextView listenerTitleText,
      @NonNull LinearLayout llListenerTitle) {
    this.rootView = rootView;
    this.listenerTitleCount = listenerTitleCount;
    this.listenerTitleText = listenerTitleText;
    this.llListenerTitle = llListenerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenerTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenerTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without adding it. The add happens below only when attachToParent is true, which then
    // needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.listener_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenerTitleViewBinding bind(@NonNull android.view.View rootView) {
    int id;
    // id is assigned before each lookup, so after a break out of this block it still names the
    // view that was not found. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.listener_title_count;
      TextView listenerTitleCount = rootView.findViewById(id);
      if (listenerTitleCount == null) {
        break missingId;
      }

      id = R.id.listener_title_text;
      TextView listenerTitleText = rootView.findViewById(id);
      if (listenerTitleText == null) {
        break missingId;
      }

      LinearLayout llListenerTitle = (LinearLayout) rootView;

      return new ListenerTitleViewBinding((LinearLayout) rootView, listenerTitleCount,
          listenerTitleText, llListenerTitle);
    }
    // For example, if listener_title_text is absent, id holds R.id.listener_title_text and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
