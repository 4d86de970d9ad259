/*
 * Binds the word_collect_activity layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up five child views by id. If any is absent, bind throws and names
 * the first one missing. Callers then use getRoot to show or attach the tree, and the public
 * fields to reach the child views.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.belbedor.learn.R;
import com.belbedor.learn.widget.StatusLayout;

public final class WordCollectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final AppCompatImageView wordsListBackBtn;

  @NonNull
  public final TitleBar wordsListTitleBar;

  private WordCollectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout pageRefresh, @NonNull RecyclerView recyclerView,
      @NonNull StatusLayout statusLayout, @NonNull AppCompatImageView wordsListBackBtn,
      @NonNull TitleBar wordsListTitleBar) {
    // bind is the only caller, and it has null-checked every child first, so the @NonNull fields
    // hold for the object's whole life.
    this.rootView = rootView;
    this.pageRefresh = pageRefresh;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.wordsListBackBtn = wordsListBackBtn;
    this.wordsListTitleBar = wordsListTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, typed narrower than View so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static WordCollectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordCollectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned View as the layout's own root, while
    // the parent still supplies layout params. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.word_collect_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordCollectActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. If several
    // views are missing, the first in this order is the one reported.
    missingId: {
      id = R.id.page_refresh;
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.words_list_back_btn;
      AppCompatImageView wordsListBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordsListBackBtn == null) {
        break missingId;
      }

      id = R.id.words_list_title_bar;
      TitleBar wordsListTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (wordsListTitleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all five
      // children were found.
      return new WordCollectActivityBinding((LinearLayout) rootView, pageRefresh, recyclerView,
          statusLayout, wordsListBackBtn, wordsListTitleBar);
    }
    // Turns the numeric id into its package-qualified resource name so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
