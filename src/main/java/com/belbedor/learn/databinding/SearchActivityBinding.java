/*
 * Binds the search screen layout to eleven typed children under a LinearLayout root. These are the
 * search input with back and cancel controls, three RecyclerViews, a history-clear image, a
 * chapter label, a see-more text, a nested container and a StatusLayout. inflate builds the tree
 * from search_activity and passes the root to bind. bind resolves each child once by ID, in
 * alphabetical ID order, and builds the binding only if all eleven exist. The public final fields
 * then let callers reach every view without further lookups.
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

import com.hjq.shape.view.ShapeEditText;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.StatusLayout;
import com.belbedor.widget.view.DrawableTextView;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bookRoot is a nested LinearLayout of its own, distinct from the private root that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout bookRoot;

  @NonNull
  public final RecyclerView bookRv;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RecyclerView catalogRv;

  @NonNull
  public final ImageView clearHistory;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ShapeEditText inputEt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final DrawableTextView seeMoreTv;

  /**
   * StatusLayout comes from the app's own widget package; bind treats it like any other child and
   * only checks that it exists.
   */
  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView tvBookChapterLabel;

  /**
   * Twelve parameters are passed positionally, so their order must stay in step with the arguments
   * in bind. Several share a type, so the compiler would not catch two of them being swapped.
   */
  private SearchActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bookRoot,
      @NonNull RecyclerView bookRv, @NonNull TextView cancelBtn, @NonNull RecyclerView catalogRv,
      @NonNull ImageView clearHistory, @NonNull RecyclerView historyRecyclerView,
      @NonNull ShapeEditText inputEt, @NonNull ImageView ivBack,
      @NonNull DrawableTextView seeMoreTv, @NonNull StatusLayout statusLayout,
      @NonNull TextView tvBookChapterLabel) {
    this.rootView = rootView;
    this.bookRoot = bookRoot;
    this.bookRv = bookRv;
    this.cancelBtn = cancelBtn;
    this.catalogRv = catalogRv;
    this.clearHistory = clearHistory;
    this.historyRecyclerView = historyRecyclerView;
    this.inputEt = inputEt;
    this.ivBack = ivBack;
    this.seeMoreTv = seeMoreTv;
    this.statusLayout = statusLayout;
    this.tvBookChapterLabel = tvBookChapterLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the item root even when attaching, because attaching happens through addView
    // after inflation.
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its ID below.
    int id;
    missingId: {
      id = R.id.book_root;
      LinearLayout bookRoot = ViewBindings.findChildViewById(rootView, id);
      if (bookRoot == null) {
        break missingId;
      }

      id = R.id.book_rv;
      RecyclerView bookRv = ViewBindings.findChildViewById(rootView, id);
      if (bookRv == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.catalog_rv;
      RecyclerView catalogRv = ViewBindings.findChildViewById(rootView, id);
      if (catalogRv == null) {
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

      id = R.id.input_et;
      ShapeEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.see_more_tv;
      DrawableTextView seeMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreTv == null) {
        break missingId;
      }

      // Example: if only status_layout and tv_book_chapter_label are missing, the nine earlier
      // lookups succeed, id becomes R.id.status_layout, and the break fires here. The message
      // names status_layout, and tv_book_chapter_label is never checked.
      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_book_chapter_label;
      TextView tvBookChapterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookChapterLabel == null) {
        break missingId;
      }

      // Reached only with all eleven children found; the root cast still requires
      // search_activity's top element to be a LinearLayout.
      return new SearchActivityBinding((LinearLayout) rootView, bookRoot, bookRv, cancelBtn,
          catalogRv, clearHistory, historyRecyclerView, inputEt, ivBack, seeMoreTv, statusLayout,
          tvBookChapterLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
