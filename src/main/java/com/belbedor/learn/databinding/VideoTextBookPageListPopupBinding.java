/*
 * Binds the video_text_book_page_list_popup layout. inflate inflates it, and bind collects three
 * required descendants (a recycler view, a page refresh layout and a title text) into a binding
 * whose root is a LinearLayout. The root also serves as textBookPageListView, so that field and
 * getRoot return the same object. bind throws if any of the three is missing, so every public
 * field of a returned binding is non-null.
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

import com.drake.brv.PageRefreshLayout;
import com.belbedor.learn.R;

public final class VideoTextBookPageListPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshPage;

  @NonNull
  public final TextView textBookPageListTitle;

  /**
   * Same object as rootView; bind takes it from the cast root rather than searching for it by id.
   */
  @NonNull
  public final LinearLayout textBookPageListView;

  private VideoTextBookPageListPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PageRefreshLayout refreshPage,
      @NonNull TextView textBookPageListTitle, @NonNull LinearLayout textBookPageListView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshPage = refreshPage;
    this.textBookPageListTitle = textBookPageListTitle;
    this.textBookPageListView = textBookPageListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTextBookPageListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTextBookPageListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. Attaching, if requested, happens separately and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.video_text_book_page_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTextBookPageListPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_page;
      // The lookup's generic result is assigned straight to PageRefreshLayout, so a view of
      // another type under refresh_page fails with ClassCastException here rather than being
      // reported as missing.
      PageRefreshLayout refreshPage = ViewBindings.findChildViewById(rootView, id);
      if (refreshPage == null) {
        break missingId;
      }

      id = R.id.text_book_page_list_title;
      TextView textBookPageListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBookPageListTitle == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this role, so it cannot be missing and needs no null
      // check. The cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout textBookPageListView = (LinearLayout) rootView;

      return new VideoTextBookPageListPopupBinding((LinearLayout) rootView, recyclerView,
          refreshPage, textBookPageListTitle, textBookPageListView);
    }
    // Reports the first missing id. For example, if the recycler view is present but the refresh
    // layout is not, refresh_page is named and the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
