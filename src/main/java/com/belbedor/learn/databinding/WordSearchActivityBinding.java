/*
 * Binds the word_search_activity layout, a LinearLayout root holding a ShapeEditText, a
 * StatusLayout, a PageRefreshLayout, two RecyclerViews, image and text views and a nested
 * LinearLayout, to ten public fields. Each inflate overload inflates the layout and hands the new
 * root to bind. bind finds every view by id in a fixed order and either builds an instance through
 * the private constructor or throws a NullPointerException naming the first absent id. The fields
 * are final and set once, so they always point at the views of the root they were bound from.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.view.ShapeEditText;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.StatusLayout;

public final class WordSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookSearchBack;

  @NonNull
  public final TextView bookSearchBackBtn;

  @NonNull
  public final ShapeEditText bookSearchEt;

  @NonNull
  public final ImageView clearHistory;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ImageView openHistoryBtn;

  /**
   * PageRefreshLayout comes from com.drake.brv and StatusLayout from the app's own widget package.
   * The layout must declare these exact classes for their ids, since the generic lookup result in
   * bind is cast on assignment.
   */
  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final LinearLayout wordSearchHistoryView;

  /**
   * Private, so instances come only from bind, with parameters in the same order as its lookups.
   */
  private WordSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookSearchBack, @NonNull TextView bookSearchBackBtn,
      @NonNull ShapeEditText bookSearchEt, @NonNull ImageView clearHistory,
      @NonNull RecyclerView historyRecyclerView, @NonNull ImageView openHistoryBtn,
      @NonNull PageRefreshLayout pageRefresh, @NonNull RecyclerView recyclerView,
      @NonNull StatusLayout statusLayout, @NonNull LinearLayout wordSearchHistoryView) {
    this.rootView = rootView;
    this.bookSearchBack = bookSearchBack;
    this.bookSearchBackBtn = bookSearchBackBtn;
    this.bookSearchEt = bookSearchEt;
    this.clearHistory = clearHistory;
    this.historyRecyclerView = historyRecyclerView;
    this.openHistoryBtn = openHistoryBtn;
    this.pageRefresh = pageRefresh;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.wordSearchHistoryView = wordSearchHistoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is unattached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent. Passing the parent still lets LayoutInflater build layout params from it.
    View root = inflater.inflate(R.layout.word_search_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordSearchActivityBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Lookups follow alphabetical order of the id names. With clear_history and recycler_view
      // both missing, bind stops at clear_history and reports only that id.
      id = R.id.book_search_back;
      ImageView bookSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (bookSearchBack == null) {
        break missingId;
      }

      id = R.id.book_search_back_btn;
      TextView bookSearchBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookSearchBackBtn == null) {
        break missingId;
      }

      id = R.id.book_search_et;
      ShapeEditText bookSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (bookSearchEt == null) {
        break missingId;
      }

      id = R.id.clear_history;
      ImageView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.history_recyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.open_history_btn;
      ImageView openHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (openHistoryBtn == null) {
        break missingId;
      }

      id = R.id.page_refresh;
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Both RecyclerView fields share a type and differ only by id, so the id alone decides which
      // list is bound here and which one is bound to historyRecyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.word_search_history_view;
      LinearLayout wordSearchHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (wordSearchHistoryView == null) {
        break missingId;
      }

      // Runs only after all ten views are found. A root that is not a LinearLayout throws a
      // ClassCastException here.
      return new WordSearchActivityBinding((LinearLayout) rootView, bookSearchBack,
          bookSearchBackBtn, bookSearchEt, clearHistory, historyRecyclerView, openHistoryBtn,
          pageRefresh, recyclerView, statusLayout, wordSearchHistoryView);
    }
    // For a missing page_refresh, this yields the package:id/page_refresh form, which the message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
