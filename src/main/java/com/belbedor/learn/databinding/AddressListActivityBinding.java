/*
 * Binds the address list screen: a title bar, a refresh container, a list and an empty-state
 * block. inflate builds the layout and passes its root to bind. bind looks up these four children
 * by id and builds the binding only if all are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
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

import com.hjq.bar.TitleBar;
import com.belbedor.learn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each public field is fixed at construction, so a binding always refers to the views of the one
 * layout it was built from.
 */
public final class AddressListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout daySentenceEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  private AddressListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout daySentenceEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.daySentenceEmpty = daySentenceEmpty;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToRoot false leaves the root without container layout parameters; a
    // non-null parent supplies them without attaching.
    View root = inflater.inflate(R.layout.address_list_activity, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressListActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    // The order fixes which id is reported. If both recycler_view and title_bar are missing, the
    // message names recycler_view, because the search stops there.
    missingId: {
      id = R.id.day_sentence_empty;
      LinearLayout daySentenceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (daySentenceEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here after all
      // four lookups succeed.
      return new AddressListActivityBinding((LinearLayout) rootView, daySentenceEmpty, recyclerView,
          smartRefresh, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message appends the resource name of the failing id to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
