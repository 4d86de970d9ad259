/*
 * Gives the word_book_search_activity screen typed access to its search field, its back image and
 * back text, a history list with its clear and open buttons and container, a category tab list
 * with its title, the result list, a paging refresh layout and a status layout. The static inflate
 * methods create the LinearLayout root and pass it to bind. bind looks up the twelve children in a
 * fixed order and either returns a fully populated binding or throws, naming the first ID it could
 * not find.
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

public final class WordBookSearchActivityBinding implements ViewBinding {
  /**
   * The root as bound, narrowed to LinearLayout by the cast in bind.
   */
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

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshPage;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final RecyclerView wordSearchClassifyTabRv;

  @NonNull
  public final TextView wordSearchClassifyTitle;

  @NonNull
  public final LinearLayout wordSearchHistoryView;

  /**
   * Reachable only through bind, so every field is set once to a view that was found.
   */
  private WordBookSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookSearchBack, @NonNull TextView bookSearchBackBtn,
      @NonNull ShapeEditText bookSearchEt, @NonNull ImageView clearHistory,
      @NonNull RecyclerView historyRecyclerView, @NonNull ImageView openHistoryBtn,
      @NonNull RecyclerView recyclerView, @NonNull PageRefreshLayout refreshPage,
      @NonNull StatusLayout statusLayout, @NonNull RecyclerView wordSearchClassifyTabRv,
      @NonNull TextView wordSearchClassifyTitle, @NonNull LinearLayout wordSearchHistoryView) {
    this.rootView = rootView;
    this.bookSearchBack = bookSearchBack;
    this.bookSearchBackBtn = bookSearchBackBtn;
    this.bookSearchEt = bookSearchEt;
    this.clearHistory = clearHistory;
    this.historyRecyclerView = historyRecyclerView;
    this.openHistoryBtn = openHistoryBtn;
    this.recyclerView = recyclerView;
    this.refreshPage = refreshPage;
    this.statusLayout = statusLayout;
    this.wordSearchClassifyTabRv = wordSearchClassifyTabRv;
    this.wordSearchClassifyTitle = wordSearchClassifyTitle;
    this.wordSearchHistoryView = wordSearchHistoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordBookSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordBookSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot stays false so that attaching is
    // done below, and only on request.
    View root = inflater.inflate(R.layout.word_book_search_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordBookSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the ID that was not found, which the code
    // after the block reports.
    missingId: {
      id = R.id.book_search_back;
      // The lookup covers rootView's descendants, not rootView itself; the result type is inferred
      // from the variable, so a matching ID on a view of another class throws ClassCastException
      // here.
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

      // recycler_view is also looked up by WordClassifyPopupViewBinding. Because each search is
      // confined to its own rootView subtree, the shared ID resolves within this layout only.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_page;
      PageRefreshLayout refreshPage = ViewBindings.findChildViewById(rootView, id);
      if (refreshPage == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.word_search_classify_tab_rv;
      RecyclerView wordSearchClassifyTabRv = ViewBindings.findChildViewById(rootView, id);
      if (wordSearchClassifyTabRv == null) {
        break missingId;
      }

      id = R.id.word_search_classify_title;
      TextView wordSearchClassifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (wordSearchClassifyTitle == null) {
        break missingId;
      }

      // This is the last lookup; a failure here is reported only after the eleven earlier lookups
      // have all succeeded.
      id = R.id.word_search_history_view;
      LinearLayout wordSearchHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (wordSearchHistoryView == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root of the wrong class surfaces as
      // ClassCastException, not as a missing-view error.
      return new WordBookSearchActivityBinding((LinearLayout) rootView, bookSearchBack,
          bookSearchBackBtn, bookSearchEt, clearHistory, historyRecyclerView, openHistoryBtn,
          recyclerView, refreshPage, statusLayout, wordSearchClassifyTabRv, wordSearchClassifyTitle,
          wordSearchHistoryView);
    }
    // Reached only through a break; the resource name makes the message readable instead of
    // showing a bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
